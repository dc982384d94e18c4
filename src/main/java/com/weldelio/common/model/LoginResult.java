package com.weldelio.common.model;

import java.io.Serializable;

/**
 * The user the login reply names (result of userCommand.login): id, name, head photo (URL and its
 * image key), the driver's truck state and the session the app sends from then on. CMemoryData
 * holds it while the user is logged in.
 */
public class LoginResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String name;
    private String headURL;
    private String headKey;
    private String truckStatus;
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadURL() {
        return headURL;
    }

    public void setHeadURL(String headURL) {
        this.headURL = headURL;
    }

    public String getHeadKey() {
        return headKey;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public String getTruckStatus() {
        return truckStatus;
    }

    public void setTruckStatus(String truckStatus) {
        this.truckStatus = truckStatus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // The session is left out, so logging the user does not print it.
        return "LoginResult{"
                + "userId='" + userId + '\''
                + ", name='" + name + '\''
                + ", headURL='" + headURL + '\''
                + ", headKey='" + headKey + '\''
                + ", truckStatus='" + truckStatus + '\''
                + "}";
    }
}
