/*
 * Wraps the reply listing subscribed lines: a count string and a list of V4_SubscribeLineData
 * under a nested Result. The outer getters pass through to Result and yield null when no result is
 * present.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.V4_SubscribeLineData;

import java.util.ArrayList;

public class V4_GetSubscribeLineResponse extends BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Null when result is absent; otherwise the stored list itself is returned, so changes made by
     * callers show in this response.
     */
    public ArrayList<V4_SubscribeLineData> getSubscribeVoList() {
        return result == null ? null : result.getSubscribeVoList();
    }
    /**
     * The count stays a string, and nothing here checks it against the list size.
     */
    public String getCount() {
        return result == null ? null : result.getCount();
    }
    @Override
    public String toString() {
        return "V4_GetSubscribeLineResponse{" +
                "result=" + result +
                '}';
    }

    public  class Result {
        private String count;
        private ArrayList<V4_SubscribeLineData> subscribeVoList;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public ArrayList<V4_SubscribeLineData> getSubscribeVoList() {
            return subscribeVoList;
        }

        public void setSubscribeVoList(ArrayList<V4_SubscribeLineData> subscribeVoList) {
            this.subscribeVoList = subscribeVoList;
        }
    }
}
