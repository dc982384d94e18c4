/*
 * Builds the paged request for scoreCommand.scoreMall. The page is fixed in the constructor, and
 * setQueryTime forwards an optional query time to ParamsContent.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取会员积分商城信息接口类请求参数类
 */
public class GetMemberPointsMallInfosParams extends CommonParams {

    private ParamsContent parameter;

    public GetMemberPointsMallInfosParams(String page) {
        parameter = new ParamsContent(page);
        setDestination("scoreCommand.scoreMall");
    }

    /**
     * Optional and overwrites any earlier value; queryTime stays null if this is never called.
     */
    public void setQueryTime(String queryTime) {
        parameter.setQueryTime(queryTime);
    }

    @Override
    public String toString() {
        return "GetMemberPointsMallInfosParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }

    public class ParamsContent {
        private String queryTime;
        private String page;

        public ParamsContent(String page) {
            this.page = page;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        @Override
        public String toString() {
            // Example: page "1" with no query time gives ParamsContent{page='1',
            // queryTime='null'}.
            return "ParamsContent{" +
                    "page='" + page + '\'' +
                    ", queryTime='" + queryTime + '\'' +
                    '}';
        }
    }
}
