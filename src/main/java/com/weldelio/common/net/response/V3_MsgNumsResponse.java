/*
 * Carries four unread counts as strings inside one Result that callers reach through getResult,
 * with no parsing or default values.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of msgCenterCommand.msgCenter: the unread count of each kind of message. */
public class V3_MsgNumsResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Non-static, so each Result keeps a reference to its reply; any count can be null, so callers
     * test it before parsing.
     */
    public class Result {
        private String orderMsgCount;
        private String sysMsgCount;
        private String walletMsgCount;
        private String announcementMsgCount;

        public String getOrderMsgCount() {
            return orderMsgCount;
        }

        public String getSysMsgCount() {
            return sysMsgCount;
        }

        public String getWalletMsgCount() {
            return walletMsgCount;
        }

        public String getAnnouncementMsgCount() {
            return announcementMsgCount;
        }
    }
}
