/*
 * Declares screen callbacks for two photo displays by url and path, one status with info, and
 * submit success.
 */
package com.weldelio.crediblenumber.user.view.activity;

import com.weldelio.common.base.view.activity.IView;

public interface RealNameAuthenticationView extends IView {


    void showAvatarPhoto(String url, String path);

    void showIdCardPhoto(String url, String path);

    void setUseStatus(String realNameOperationState, String realNameOperationInfo);

    void submitSuccess();
}
