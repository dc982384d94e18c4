/*
 * Declares screen callbacks: one status update taking two operation states, a pair of position
 * values and two info strings, two photo displays, and submit success.
 */
package com.weldelio.crediblenumber.user.view.activity;

import com.weldelio.common.base.view.activity.IView;

public interface IdentityAuthenticationView extends IView {

    void setUseStatus(String driverLicenseOperationState, String enterpriseLicenseOperationState,
                      String isOrgPosition, String isOrgPositionDesc,
                      String driverLicenseOperationInfo, String enterpriseLicenseOperationInfo);

    void showDrivingLiscensePhoto(String url, String path);

    void showEnterpriseLicensePhoto(String url, String path);

    void submitSuccess();

}
