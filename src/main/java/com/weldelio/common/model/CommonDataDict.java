package com.weldelio.common.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

/**
 * Code-to-label tables of the goods fields (assets/commondata.json): goods category, loading way,
 * packing style and pay way, each with the label shown for an unknown code. Truck types and
 * lengths are labelled from TruckDataDict, with "车型不限" / "车长不限" for "不限" and unknown ids.
 */
public class CommonDataDict {
    private static final String ASSET = "commondata.json";

    /** The tables; the names are the keys of commondata.json. */
    public enum CommonDataType {
        CATEGORY, LOAD_WAY, PAKING_STYLE, PAY_WAY, TRUCK_LENGTH, TRUCK_TYPE
    }

    private static Map<String, Table> tables;

    /** One table of commondata.json. */
    private static class Table {
        @SerializedName("default")
        private String defaultValue;
        private Map<String, String> items;
    }

    /**
     * The label of the code in the table, or null when the code is unknown (or is "不限" of the
     * truck tables).
     */
    public static String getData(CommonDataType type, String key) {
        if (key == null) {
            return null;
        }
        switch (type) {
            case TRUCK_TYPE: {
                TruckTypeInfo info = TruckDataDict.getTruckTypeById(key);
                return info == null || TruckDataDict.isAny(key) ? null : info.getDisplayName();
            }
            case TRUCK_LENGTH: {
                TruckLengthInfo info = TruckDataDict.getTruckLengthById(key);
                return info == null || TruckDataDict.isAny(key) ? null : info.getDisplayName();
            }
            default: {
                Table table = tables().get(type.name());
                return table == null || table.items == null ? null : table.items.get(key);
            }
        }
    }

    /** The label shown for an unknown code of the table ("" when the table names none). */
    public static String getDefaultValue(CommonDataType type) {
        Table table = tables().get(type.name());
        return table == null || table.defaultValue == null ? "" : table.defaultValue;
    }

    /** The tables, read on first use; an empty map (not kept) while they cannot be read. */
    private static synchronized Map<String, Table> tables() {
        if (tables == null) {
            Map<String, Table> read = DictionaryAssets.read(ASSET,
                    new TypeToken<Map<String, Table>>() { }.getType());
            if (read == null) {
                return Collections.emptyMap();
            }
            tables = read;
        }
        return tables;
    }
}
