package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Name V5_CallRecordParams
 * @Description 通话记录: one page (1-based) of the driver's calls to goods owners, newest first.
 */
public class V5_CallRecordParams extends CommonParams {
    private ParamsContent parameter = new ParamsContent();

    public V5_CallRecordParams(String page) {
        parameter.setPage(page);
        setDestination("userCenterV230Command.getCallRecords");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent {
        private String page;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
