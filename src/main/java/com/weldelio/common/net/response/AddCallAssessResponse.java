package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply to userCenterCommandV220.addCallAssess: whether the assessment earned a red bag, and
 * which (type "1" points, "2" cash; amount; id; whether it may be shared). Passed whole to the
 * red-bag page as an intent extra.
 */
public class AddCallAssessResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    public String getIsExistRedBag() {
        return result == null ? null : result.isExistRedBag;
    }

    public String getIsShare() {
        return result == null ? null : result.isShare;
    }

    public String getRedBagType() {
        return result == null ? null : result.redBagType;
    }

    public String getRedBagAmt() {
        return result == null ? null : result.redBagAmt;
    }

    /** The red bag: "1" when one was awarded, its id, type, amount and share flag. */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String isExistRedBag;
        private String redBagId;
        private String redBagType;
        private String redBagAmt;
        private String isShare;

        public String getRedBagId() {
            return redBagId;
        }

        @Override
        public String toString() {
            return "Result{isExistRedBag='" + isExistRedBag + "', redBagId='" + redBagId + "', redBagType='"
                    + redBagType + "', redBagAmt='" + redBagAmt + "', isShare='" + isShare + "'}";
        }
    }

    @Override
    public String toString() {
        return "AddCallAssessResponse{result=" + result + "} " + super.toString();
    }
}
