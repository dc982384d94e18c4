package com.weldelio.common.base.net.request;

/**
 * Body of a BaseCommand request, the same envelope as the main version's requests: the command
 * name (destination), the session issued at login and the command's parameter.
 */
public class CommonParams<T> {
    private String destination;
    private String sessionId;
    private T parameter;

    public CommonParams(String destination, String sessionId, T parameter) {
        this.destination = destination;
        this.sessionId = sessionId;
        this.parameter = parameter;
    }

    public String getDestination() {
        return destination;
    }

    public T getParameter() {
        return parameter;
    }

    @Override
    public String toString() {
        return "CommonParams{destination='" + destination + "', parameter=" + parameter + "}";
    }
}
