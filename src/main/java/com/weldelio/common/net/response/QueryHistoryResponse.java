/*
 * Exposes its WhoQureyMeResult payload through a read-only getter; this class has no setter for
 * it.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.WhoQureyMeResult;
import com.weldelio.common.net.response.base.BaseResponse;

public class QueryHistoryResponse extends BaseResponse {
    private WhoQureyMeResult result;

    public WhoQureyMeResult getResult() {
        return result;
    }
}
