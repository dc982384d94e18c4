package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.util.ArrayList;

/**
 * Reply of the message lists (msgCenterCommand.orderMsg, sysMsg, walletMsg: one page; and
 * announcementMsg: all of them): how many there are (total) and the messages, newest first, each
 * with whether it had been read before this reply (the reply marks them read).
 */
public class V3_MsgListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public String getTotal() {
        return result == null ? null : result.total;
    }

    /** The messages; an empty list when the reply has none. */
    public ArrayList<MsgInfo> getMsgList() {
        return result == null || result.msgList == null ? new ArrayList<MsgInfo>() : result.msgList;
    }

    public class Result {
        private String total;
        private ArrayList<MsgInfo> msgList;
    }

    /** One message. */
    public static class MsgInfo {
        private String msgId;
        private String title;
        private String content;
        private String createTime;
        private String isRead;

        public String getMsgId() {
            return msgId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        /** "1" when the message had been read before. */
        public String getIsRead() {
            return isRead;
        }
    }
}
