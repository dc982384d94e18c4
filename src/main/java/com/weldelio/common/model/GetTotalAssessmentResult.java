package com.weldelio.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result of the overall assessment query (GetTotalAssessmentResponse): how many assessments a
 * user has received, the averages of their scores, and one page of them (newest first).
 */
public class GetTotalAssessmentResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String total;
    private String commentCount;
    private String inTime;
    private String facticity;
    private String rationality;
    private String attitude;
    private ArrayList<CommentListItemData> commentList;

    /** The average overall score ("4.5"). */
    public String getTotal() {
        return total;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getInTime() {
        return inTime;
    }

    public String getFacticity() {
        return facticity;
    }

    public String getRationality() {
        return rationality;
    }

    public String getAttitude() {
        return attitude;
    }

    /** Never null: an absent list reads as empty. */
    public ArrayList<CommentListItemData> getCommentList() {
        return commentList == null ? new ArrayList<CommentListItemData>() : commentList;
    }

    @Override
    public String toString() {
        return "GetTotalAssessmentResult{total=" + total + ", commentCount=" + commentCount
                + ", commentList=" + commentList + "}";
    }
}
