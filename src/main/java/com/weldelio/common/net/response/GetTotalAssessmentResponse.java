/*
 * Holds a GetTotalAssessmentResult and exposes it through a getter that never returns null.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.GetTotalAssessmentResult;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 获取综合评价接口
 *
 */
public class GetTotalAssessmentResponse extends BaseResponse {
    private GetTotalAssessmentResult result;

    public GetTotalAssessmentResult getResult() {
        // When result is missing, each call builds a new GetTotalAssessmentResult that is not
        // stored, so changes made to it are lost. toString still prints the raw field.
        return result==null?new GetTotalAssessmentResult():result;
    }

    public void setResult(GetTotalAssessmentResult result) {
        this.result = result;
    }


    @Override
    public String toString() {
        return "GetTotalAssessmentResponse [result=" + result + "]";
    }

}
