/*
 * Wraps the reply to a like action on an online goods item, whose only payload is a count held as
 * text. Callers read it only through getCount, because the nested Result type is private.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;

public class DriverOnlineGoodsDoLikeResponse extends BaseResponse {
    private Result result;

    public int getCount() {
        // A missing result yields 0. Otherwise the text count is converted by
        // DisplayUtils.getIntAmount.
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getCount());
    }

    private class Result {
        private String count;

        public String getCount() {
            return count;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "count='" + count + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "DriverOnlineGoodsDoLikeResponse{" +
                "result=" + result +
                "} " + super.toString();
    }
}
