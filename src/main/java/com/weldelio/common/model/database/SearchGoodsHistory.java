/*
 * Maps one row of the search_goods_history table: ORMLite fills each annotated field from the
 * column of the same name when it reads a row. Only the four search fields have getters.
 */
package com.weldelio.common.model.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A saved goods search (SearchGoodsHistoryAdapter): the route's full names and the truck ids. */
@DatabaseTable(tableName = "search_goods_history")
public class SearchGoodsHistory {
    /**
     * Stays 0 until the row is inserted, when the database assigns it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String departureFullName;
    @DatabaseField
    private String destinationFullName;
    @DatabaseField
    private String truckTypeId;
    @DatabaseField
    private String truckLengthId;

    public String getDepartureFullName() {
        return departureFullName;
    }

    public String getDestinationFullName() {
        return destinationFullName;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public String getTruckLengthId() {
        return truckLengthId;
    }
}
