/*
 * Sets only the command name systemCommand.getSession; no parameter fields are declared.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 调用后台session接口获取session
 */
public class GetSessionParams extends CommonParams {

    public GetSessionParams() {
        setDestination("systemCommand.getSession");
    }
}
