/*
 * Holds an empty ParamsContent as its parameter and adds no behaviour of its own beyond
 * CommonParams.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取实名认证信息请求参数
 */
public class GetApproveInfoParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public class ParamsContent {
    }
}
