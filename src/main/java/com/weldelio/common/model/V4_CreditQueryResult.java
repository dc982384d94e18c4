/*
 * Read-only holder of one user's credit record: 14 string fields, each with a getter and no setter
 * or constructor taking values. The values therefore reach it only through serialization or
 * reflection, and are then only read.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/**
 * A user's credit (V4_CreditQueryResponse): who (type "1" driver, "2" shipper), the approval
 * states, the comment level, the credit and its grade, and the counts of goods and closed deals.
 */
public class V4_CreditQueryResult implements Serializable {
    /**
     * Fixed at 1 so that Java serialization accepts copies written before fields were added; such
     * fields read back as null.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userMobile;
    private String userName;
    /**
     * A string code, so compare it as text, "1" or "2", not as a number.
     */
    private String userType;
    private String iconURL;
    private String iconKey;
    private String userStatus;
    private String userAuthstatus;
    private String userAuditstatus;
    private String ownCount;
    private String commentLevel;
    /**
     * The credit and its grade are two separate strings; neither one is worked out from the other
     * here.
     */
    private String userCredit;
    private String userCreditLevel;
    private String userSuccess;

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getuserAuthstatus() {
        return userAuthstatus;
    }

    public String getUserAuditstatus() {
        return userAuditstatus;
    }

    public String getOwnCount() {
        return ownCount;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getUserCredit() {
        return userCredit;
    }

    public String getUserCreditLevel() {
        return userCreditLevel;
    }

    public String getUserSuccess() {
        return userSuccess;
    }
}
