/*
 * Carries a user score, received as a string in an inner Result, and exposes it as an int through
 * getScore.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;

public class GetUserScoreResponse extends BaseResponse {

    private Result result;

    /**
     * Gives 0 when there is no result. Otherwise the score string, possibly null, is passed to
     * DisplayUtils.getIntAmount.
     */
    public int getScore() {
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getScore());
    }

    @Override
    public String toString() {
        return "GetUserScoreResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

    public class Result {
        private String score;

        public String getScore() {
            return score;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "score='" + score + '\'' +
                    '}';
        }
    }
}
