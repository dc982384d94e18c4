/*
 * Wraps a single isRedBag string in an inner Result.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class IsRedBagResponse extends BaseResponse {

    private Result result;

    /**
     * Gives null both when result is absent and when isRedBag itself is null, so callers cannot
     * tell these cases apart.
     */
    public String getIsRedBag(){
        return result == null ? null : result.getIsRedBag();
    }


    public Result getResult() {
        return result;
    }

    public class Result{

        private String isRedBag;

        public String getIsRedBag() {
            return isRedBag;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "isRedBag='" + isRedBag + '\'' +
                    '}';
        }
    }
}
