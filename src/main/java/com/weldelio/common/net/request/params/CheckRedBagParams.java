/*
 * Builds the request for orderCommand.isUserRedBag with an empty Parameter object. The constructor
 * only sets the command name.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 检查当前用户是否有未领取的红包请求参数类
 */
public class CheckRedBagParams extends CommonParams {

    private Parameter parameter = new Parameter();

    public CheckRedBagParams() {
        setDestination("orderCommand.isUserRedBag");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Has no fields, so there is nothing to fill in.
     */
    public class Parameter {
    }
}
