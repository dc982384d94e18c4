/*
 * Builds the message-center request "msgCenterCommand.msgCenter", which has no parameters. The
 * inner Parameter is empty, and getParameter returns that one instance.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 我的消息,消息中心
 *
 */
public class V3_MsgNumsParams extends CommonParams {

    public V3_MsgNumsParams() {
        setDestination("msgCenterCommand.msgCenter");
    }

    private Parameter parameter = new Parameter();

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {

    }
}
