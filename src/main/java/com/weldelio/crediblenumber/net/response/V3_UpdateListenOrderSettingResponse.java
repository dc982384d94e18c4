package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/**
 * 修改听单设置 的应答: isChanged "1" when the settings were saved ("0" when they were not, e.g.
 * they had changed meanwhile) and the settings' version after the call.
 */
public class V3_UpdateListenOrderSettingResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String isChanged;
        private String version;

        public String getIsChanged() {
            return isChanged;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public String toString() {
            return "Result{isChanged='" + isChanged + "', version='" + version + "'}";
        }
    }

    @Override
    public String toString() {
        return "V3_UpdateListenOrderSettingResponse{result=" + result + "} " + super.toString();
    }
}
