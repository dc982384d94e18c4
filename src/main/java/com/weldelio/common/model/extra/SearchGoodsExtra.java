/*
 * Carries a goods search filter from one screen to the next as a Serializable intent payload. The
 * constructor sets all five values once, and the getters read them back. No setter exists, so a
 * changed filter needs a new object.
 */
package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/**
 * Goods search filter handed to the search: goods category, departure and destination city ids,
 * truck type and length ids.
 */
public class SearchGoodsExtra extends BaseExtra {
    /**
     * Fixed at 1 so that a serialized copy still reads back after an unrelated change to the
     * class. A different value on the reading side makes Java reject the stored copy.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields are not final, but nothing here writes them after the constructor. None is
     * checked, so any of them may be null.
     */
    private String category;
    private String departureCityId;
    private String destinationCityId;
    private String truckTypeId;
    private String truckLengthId;

    public SearchGoodsExtra(String category, String departureCityId, String destinationCityId, String truckTypeId,
                            String truckLengthId) {
        this.category = category;
        this.departureCityId = departureCityId;
        this.destinationCityId = destinationCityId;
        this.truckTypeId = truckTypeId;
        this.truckLengthId = truckLengthId;
    }

    public String getCategory() {
        return category;
    }

    public String getDepartureCityId() {
        return departureCityId;
    }

    public String getDestinationCityId() {
        return destinationCityId;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public String getTruckLengthId() {
        return truckLengthId;
    }

    @Override
    public String toString() {
        // Each value is written between quotes, so a null field prints as category='null' and can
        // be told apart from the empty string, which prints as category=''.
        return "SearchGoodsExtra{"
                + "category='" + category + '\''
                + ", departureCityId='" + departureCityId + '\''
                + ", destinationCityId='" + destinationCityId + '\''
                + ", truckTypeId='" + truckTypeId + '\''
                + ", truckLengthId='" + truckLengthId + '\''
                + "}";
    }
}
