/*
 * Holds the reply about a red bag: whether one exists, its amount and its type, all kept as
 * strings in a nested Result; unlike the other responses here, the outer object also has a public
 * setter for it.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

public class V5_SignRedBagResponse extends BaseResponse {

    private Result result;

    /**
     * There are no shortcut getters, so callers read through getResult() and must handle a null
     * result themselves.
     */
    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result implements Serializable {
        private String isExistRedBag;
        private String redBagAmt;
        private String redBagType;

        public String getIsExistRedBag() {
            return isExistRedBag;
        }

        public void setIsExistRedBag(String isExistRedBag) {
            this.isExistRedBag = isExistRedBag;
        }

        public String getRedBagAmt() {
            return redBagAmt;
        }

        public void setRedBagAmt(String redBagAmt) {
            this.redBagAmt = redBagAmt;
        }

        public String getRedBagType() {
            return redBagType;
        }

        public void setRedBagType(String redBagType) {
            this.redBagType = redBagType;
        }
    }
}
