package com.weldelio.common.model;

import java.io.Serializable;

/** Result of the overall assessment query (GetTotalAssessmentResponse). */
public class GetTotalAssessmentResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "GetTotalAssessmentResult{}";
    }
}
