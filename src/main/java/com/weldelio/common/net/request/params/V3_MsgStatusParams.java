/*
 * Builds the "msgCenterCommand.getMsgCenterStatus" request, which carries no values. getParameter
 * returns the same empty Parameter on each call.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 我的消息状态
 *
 */
public class V3_MsgStatusParams extends CommonParams {

    public V3_MsgStatusParams() {
        setDestination("msgCenterCommand.getMsgCenterStatus");
    }

    private Parameter parameter= new Parameter();

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
    }
}
