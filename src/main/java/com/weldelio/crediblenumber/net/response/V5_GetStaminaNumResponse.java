package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of redBagCommand.getStaminaNum; the red-bag page is handed the raw body. */
public class V5_GetStaminaNumResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "V5_GetStaminaNumResponse{} " + super.toString();
    }
}
