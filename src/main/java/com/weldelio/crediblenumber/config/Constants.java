/*
 * Groups the integer request and result codes and a bundle-extra key used between activities;
 * request codes 1001 and 1002 differ from result code 10001.
 */
package com.weldelio.crediblenumber.config;

public class Constants {

    public static class ResultCode {
        public static final int CANCEL_DRIVER_DEAL_PROTOCOL = 10001;
    }

    public static class RequestCode {
        //司机成交协议
        public static final int DRIVER_DEAL_PROTOCOL = 1001;
        //发布上线货源
        public static final int PUBLISH_DRIVER_ONLINE_GOODS = 1002;
    }

    public static class BundleKey {
        //发布上线货源货源类型
        public static final String DRIVER_ONLINE_GOODS_TYPE="driver_online_goods_type";
    }
}
