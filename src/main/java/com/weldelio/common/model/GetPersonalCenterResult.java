/*
 * Carries the personal-centre reply as plain strings that are read only through getters. Each
 * state is therefore compared as text against codes such as "3", and a field missing from the
 * reply reads as null.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/**
 * Personal-centre data (GetPersonalCenterResponse): profile, rating, points, wallet balance, the
 * real-name ("1" none, "2" applying, "3" approved, else refused), identity ("0" to "3") and truck
 * approval states, and the day's sign-in.
 */
public class GetPersonalCenterResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String mobile;
    private String icon;
    private String iconKey;
    private String iocnAudit;
    private String commentLevel;
    /**
     * Points and wallet balance arrive as text. Any arithmetic on them needs a parse first and a
     * plan for null.
     */
    private String score;
    private String activeAmount;
    /**
     * These three status fields hold the codes listed in the class comment. Since they are
     * strings, compare them with equals on string literals rather than numerically.
     */
    private String status;
    private String authStatus;
    private String auditStatus;
    private String truckId;
    /**
     * These sign-in names mix capitalisation (signinScore beside signInCount). A reader that maps
     * fields by name matches them exactly, so keep each spelling as it is.
     */
    private String isSignIn;
    private String signinScore;
    private String signInCount;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getIocnAudit() {
        return iocnAudit;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getScore() {
        return score;
    }

    public String getActiveAmount() {
        return activeAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getTruckId() {
        return truckId;
    }

    public String getIsSignIn() {
        return isSignIn;
    }

    public String getSigninScore() {
        return signinScore;
    }

    public String getSignInCount() {
        return signInCount;
    }
}
