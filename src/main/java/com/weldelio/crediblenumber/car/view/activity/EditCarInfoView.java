/*
 * Callbacks for the car editing screen: an error code, each photo as a local path and a URL, the
 * type and length text, and a TruckTeamCar to display.
 */
package com.weldelio.crediblenumber.car.view.activity;

import com.weldelio.common.base.view.activity.IView;
import com.weldelio.crediblenumber.car.modle.bean.TruckTeamCar;

public interface EditCarInfoView extends IView{

    // 车辆基本信息显示的错误
    void showError(int code);

    // 车头照片
    void showCarFrontPhoto(String imagePath,String imageUrl);

    // 行驶证照片
    void showVehicleLicense(String imagePath,String imageUrl);

    // 设置车长车型文本
    void setTypeAndLengthText(String text);

    void showViewByParams(TruckTeamCar carDetail);

}
