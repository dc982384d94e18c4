/*
 * Holds a RefreshHomeResult for the home list through a getter and setter. getResult gives null
 * until a result is set.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.RefreshHomeResult;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 首页货源列表信息接口
 *
 */
public class RefreshHomeResponse extends BaseResponse {
    private RefreshHomeResult result;

    public RefreshHomeResult getResult() {
        return result;
    }

    public void setResult(RefreshHomeResult result) {
        this.result = result;
    }
}
