/*
 * Holds one search result row as strings read through getters only: the ids for category, truck
 * type and truck length, plus the weight. A screen resolves the truck ids through TruckDataDict,
 * which returns null for an unknown or null id.
 */
package com.weldelio.common.model;

import java.io.Serializable;

/**
 * One row of the goods search result (SearchGoodsResponse). Category, truck type and length are
 * dictionary ids.
 */
public class SearchGoodsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String category;
    private String truckType;
    private String truckLength;
    private String weight;

    public String getCategory() {
        return category;
    }

    public String getTruckType() {
        return truckType;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * A null field prints as 'null' inside quotes, the same as the string "null" would.
     */
    @Override
    public String toString() {
        return "SearchGoodsInfo{"
                + "category='" + category + '\''
                + ", truckType='" + truckType + '\''
                + ", truckLength='" + truckLength + '\''
                + ", weight='" + weight + '\''
                + "}";
    }
}
