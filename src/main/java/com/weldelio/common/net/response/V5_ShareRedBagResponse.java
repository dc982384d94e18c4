package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply to ownerOrderCommandV220.getShareRedPacket: whether sharing a red bag earned another one
 * ("1"), and its type ("1" points, "2" cash) and amount.
 */
public class V5_ShareRedBagResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String isExistRedBag;
        private String redBagType;
        private String redBagAmt;

        public String getIsExistRedBag() {
            return isExistRedBag;
        }

        public String getRedBagType() {
            return redBagType;
        }

        public String getRedBagAmt() {
            return redBagAmt;
        }
    }
}
