package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply to userCenterCommand.userIsExist: whether a user has the mobile ("1"), and whether that
 * user hides his page ("1" anonymous).
 */
public class V3_UserIsExistResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public String getIsExist() {
        return result == null ? null : result.isExist;
    }

    public String getIsAnonymous() {
        return result == null ? null : result.isAnonymous;
    }

    public class Result {
        private String isExist;
        private String isAnonymous;
    }
}
