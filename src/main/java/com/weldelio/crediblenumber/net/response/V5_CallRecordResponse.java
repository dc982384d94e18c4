/*
 * Holds one page of the call record reply: result wraps a list of V5_CallRecordListItemData. The
 * two toString methods nest the list's text inside the base response's text for logging.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.V5_CallRecordListItemData;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of the call record list: the driver's calls to goods owners. */
public class V5_CallRecordResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /** One page of call records. */
    public class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Nothing here sets or checks it, so getList returns whatever the reply held, null
         * included.
         */
        private ArrayList<V5_CallRecordListItemData> list;

        public ArrayList<V5_CallRecordListItemData> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "Result{"
                    + "list=" + list
                    + "}";
        }
    }

    @Override
    public String toString() {
        return "V5_CallRecordResponse{"
                + "result=" + result
                + "} " + super.toString();
    }
}
