/*
 * Sets up the "userCenterV230Command.queryUserIcon" command with a ParamsContent that has no
 * fields; getParameter returns the same empty instance each time.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetUserIconParams extends CommonParams{

    private ParamsContent parameter = new ParamsContent();

    public V4_GetUserIconParams() {
        this.setDestination("userCenterV230Command.queryUserIcon");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {

    }

}
