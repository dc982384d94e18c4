package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/** 每日签到: signs the user in for today (once a day). */
public class V3_SigninParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public V3_SigninParams() {
        setDestination("userCenterCommand.signIn");
    }

    /** Empty: the session names the user. */
    public class ParamsContent {
    }
}
