/*
 * Declares the callbacks an implementing screen must provide: type text, two photo displays by url
 * and path, an editability toggle, status with a reason, and submit success.
 */
package com.weldelio.crediblenumber.user.view.activity;

import com.weldelio.common.base.view.activity.IView;

public interface CarAuthenticationView extends IView {

  void setTypeAndLengthText(String text);

  void showCarFrontPhoto(String url, String path);

  void showVehicleLicense(String url, String path);

  void changeShowMode(boolean editable);

  void setUseStatus(String carOperationState, String carRejectReason);

  void submitSuccess();

  void showViewByParams(String carNumber, String carNumberColor, String typeLength, String carConditionCar);

}
