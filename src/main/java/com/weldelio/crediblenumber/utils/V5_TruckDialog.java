/*
 * Shows a two-button prompt on the given BaseActivity when a truck check fails, chosen by error
 * code. E_TRUCK_6 offers to add a truck and E_TRUCK_8 offers to resubmit a failed approval. The
 * right button hides the dialog, then either starts V5_ApproveTruckActivity for a result or has
 * TruckListInfoLogic request the truck detail with the id and flag passed in.
 */
package com.weldelio.crediblenumber.utils;

import android.content.Intent;

import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.ui.activity.V5_ApproveTruckActivity;

public class V5_TruckDialog{

    private BaseActivity baseActivity;

    public V5_TruckDialog(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * 显示车辆弹框
     * @param errtype 错误类型 没有车和车辆未通过审核
     * @param driverTruckId 车辆 id
     * @param needLoad 请求车辆详情时传递的标记
     */
    public void showDialogTruckV5(final String errtype, final String driverTruckId, final String needLoad) {



        // A null or blank errtype shows nothing. A non-blank code other than the two below still
        // shows the dialog, with an empty title and no content or button text set here, and its
        // right button only hides it.
        if (!StringUtils.isBlank(errtype)){

            final AutoDialog dialog = new AutoDialog(baseActivity);
            dialog.setTitle("");
            if (errtype.equals("E_TRUCK_6")) {
                dialog.setContent("您还未添加任何车辆，无法操作。请前去添加您的车辆");
                dialog.setLeftText("稍后再说");
                dialog.setRightText("添加车辆");
            } else if (errtype.equals("E_TRUCK_8")) {
                dialog.setContent("对不起，您的车辆认证审核未通过，暂无法使用该功能，请重新提交审核");
                dialog.setLeftText("稍后再说");
                dialog.setRightText("重新认证");
            }

            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onLeftClick() {
                    // toggleShow is called once to show the dialog and again in each click handler
                    // to hide it.
                    dialog.toggleShow();
                }

                @Override
                public void onRightClick() {
                    dialog.toggleShow();
                    if (errtype.equals("E_TRUCK_6")) {
                        // The result returns to the host activity's onActivityResult with request
                        // code 1.
                        baseActivity.startActivityForResult(
                                new Intent(baseActivity, V5_ApproveTruckActivity.class).putExtra("isfirstTruck", true),
                                1);
                    }else  if (errtype.equals("E_TRUCK_8")) {
                        TruckListInfoLogic logic = new TruckListInfoLogic(baseActivity);
                        logic.sendRequestTruckInfoDetail(driverTruckId, 0, needLoad, "4");
                    }
                }
            });
            // Users who are not drivers get the shipper colour on the right button.
            if (!CMemoryData.isDriver()){
                dialog.setRightTextColor(App.getInstance().getResources()
                        .getColor(R.color.shippercolors));
            }
            dialog.toggleShow();
        }

    }
}
