package com.weldelio.common.model;

import java.io.Serializable;

/** Result of the "who queried me" history (QueryHistoryResponse). */
public class WhoQureyMeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "WhoQureyMeResult{}";
    }
}
