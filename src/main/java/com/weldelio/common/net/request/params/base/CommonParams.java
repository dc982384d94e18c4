package com.weldelio.common.net.request.params.base;

/**
 * Envelope of every request: Gson turns it into the JSON body that CommonRequest posts. The
 * command goes in destination; sessionId is filled by CommonRequest from the stored session.
 * Each subclass declares its own {@code parameter}, so this class has none.
 */
public class CommonParams {
    private String destination;
    private String sessionId;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "CommonParams{destination='" + destination + "', sessionId='" + sessionId + "'}";
    }
}
