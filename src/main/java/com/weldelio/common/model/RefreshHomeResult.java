package com.weldelio.common.model;

import java.io.Serializable;

/**
 * Result of userCommand.home (RefreshHomeResponse): the user's real-name approval status,
 * "1" not approved, "2" applying, "3" approved, "6" refused.
 */
public class RefreshHomeResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userStatus;

    public String getUserStatus() {
        return userStatus;
    }

    @Override
    public String toString() {
        return "RefreshHomeResult{userStatus='" + userStatus + "'}";
    }
}
