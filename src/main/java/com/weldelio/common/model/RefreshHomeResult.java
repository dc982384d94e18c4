package com.weldelio.common.model;

import java.io.Serializable;

/** Result of userCommand.home, the home page data (RefreshHomeResponse). */
public class RefreshHomeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return "RefreshHomeResult{}";
    }
}
