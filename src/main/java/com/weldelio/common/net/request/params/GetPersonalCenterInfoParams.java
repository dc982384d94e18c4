/*
 * Holds an empty ParamsContent as its parameter. No constructor is declared, so only CommonParams'
 * no-argument setup runs.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取"个人中心"Domain请求参数
 */
public class GetPersonalCenterInfoParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public class ParamsContent {
    }
}
