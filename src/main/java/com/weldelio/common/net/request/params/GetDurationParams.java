/*
 * Builds the request for callSurvey.getDuration. It declares no parameter fields, so only the
 * command name is set.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 查询通话时长
 */
public class GetDurationParams extends CommonParams {
    public GetDurationParams() {
        setDestination("callSurvey.getDuration");
    }

}
