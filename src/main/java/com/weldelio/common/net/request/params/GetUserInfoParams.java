/*
 * Holds an empty ParamsContent as its parameter and declares no constructor or other members.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取用户信息接口请求参数
 */
public class GetUserInfoParams extends CommonParams {

    private ParamsContent parameter = new ParamsContent();

    public class ParamsContent {
    }
}
