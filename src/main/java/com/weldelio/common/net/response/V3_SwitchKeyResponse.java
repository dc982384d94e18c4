package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply of switchCommand.getSwitchKey: the one-time key the other app of the pair logs in with
 * (switchCommand.switchLogin), and where that app is downloaded.
 */
public class V3_SwitchKeyResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String key;
        private String loadURL;

        public String getKey() {
            return key;
        }

        public String getLoadURL() {
            return loadURL;
        }
    }
}
