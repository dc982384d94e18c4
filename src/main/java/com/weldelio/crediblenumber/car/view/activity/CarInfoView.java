/*
 * Contract for a screen that displays one TruckTeamCar's details.
 */
package com.weldelio.crediblenumber.car.view.activity;

import com.weldelio.common.base.view.activity.IView;
import com.weldelio.crediblenumber.car.modle.bean.TruckTeamCar;

public interface CarInfoView extends IView {
    void showViewByParams(TruckTeamCar carDetail);
}
