/*
 * Holds the shipper shown with a goods item as four strings read through getters only. Each one
 * stays null unless deserialization fills it.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/** Shipper of a goods item: name, head photo (URL and cache key) and rating. */
public class ShipperInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * headPhotoUrl and headPhotoKey travel as a pair, and either may be null on its own.
     */
    private String headPhotoUrl;
    private String headPhotoKey;
    /**
     * The rating is kept as text. Parse it and handle null before using it as a star count.
     */
    private String appraiseDegree; // rating, 0 to 5 stars

    public String getName() {
        return name;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public String getHeadPhotoKey() {
        return headPhotoKey;
    }

    public String getAppraiseDegree() {
        return appraiseDegree;
    }

    @Override
    public String toString() {
        return "ShipperInfo{"
                + "name='" + name + '\''
                + ", headPhotoUrl='" + headPhotoUrl + '\''
                + ", headPhotoKey='" + headPhotoKey + '\''
                + ", appraiseDegree='" + appraiseDegree + '\''
                + "}";
    }
}
