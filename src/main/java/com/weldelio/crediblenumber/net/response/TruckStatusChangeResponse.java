/*
 * Exposes a single status string through a nested Result. getResult returns that object without a
 * guard, so it may be null.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 司机更改车辆的编辑状态的返回
 */
public class TruckStatusChangeResponse extends BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result{
        private String status;

        public String getStatus(){
            return status;
        }
    }
}
