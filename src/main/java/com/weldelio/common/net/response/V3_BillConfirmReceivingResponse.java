/*
 * Declares an empty BillConfirm result type; the response class offers no getter for it.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class V3_BillConfirmReceivingResponse extends BaseResponse {

    private BillConfirm result;

    public class BillConfirm {
        // 无返回返回值
    }
}
