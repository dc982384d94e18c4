package com.weldelio.common.net.response;

import com.weldelio.common.model.LoginResult;
import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of userCommand.login: the logged-in user, with the session the app sends from then on. */
public class LoginResponse extends BaseResponse {
    private LoginResult result;

    public LoginResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "LoginResponse{result=" + result + "} " + super.toString();
    }
}
