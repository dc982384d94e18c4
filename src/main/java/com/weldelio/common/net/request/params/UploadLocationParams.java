/*
 * Uses a GpsInfo as its parameter and passes "gpsCommand.uploadGps" to setDestination. From
 * outside, only the type value can be set, and only through setType.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.model.GpsInfo;
import com.weldelio.common.net.request.params.base.CommonParams;

public class UploadLocationParams extends CommonParams {

    private GpsInfo parameter = new GpsInfo();

    public void setType(String type) {
        parameter.setType(type);
    }

    public UploadLocationParams() {
        super();
        setDestination("gpsCommand.uploadGps");
    }

    @Override
    public String toString() {
        // Prints the GpsInfo's own text first, then appends the superclass's toString.
        return "UploadLocationParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}
