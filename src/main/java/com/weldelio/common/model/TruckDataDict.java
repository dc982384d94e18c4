package com.weldelio.common.model;

import com.weldelio.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The truck type and truck length dictionary (assets/trucks.json), looked up by the ids the
 * server and the screens use. Id "1" is the "不限" (any) entry of both lists. Lookups hand out
 * copies, so a screen may relabel what it gets.
 */
public class TruckDataDict {
    /** Id of the "不限" entry, in both the type and the length list. */
    public static final String ANY_ID = "1";

    private static final String ASSET = "trucks.json";

    private static Data data;

    /** Shape of trucks.json. */
    private static class Data {
        private List<TruckTypeInfo> types;
        private List<TruckLengthInfo> lengths;
    }

    /** The type with this id, or null for an unknown or null id. */
    public static TruckTypeInfo getTruckTypeById(String truckTypeId) {
        if (truckTypeId != null) {
            for (TruckTypeInfo type : data().types) {
                if (truckTypeId.equals(type.getId())) {
                    return new TruckTypeInfo(type);
                }
            }
        }
        return null;
    }

    /** The length with this id, or null for an unknown or null id. */
    public static TruckLengthInfo getTruckLengthById(String truckLengthId) {
        if (truckLengthId != null) {
            for (TruckLengthInfo length : data().lengths) {
                if (truckLengthId.equals(length.getId())) {
                    return new TruckLengthInfo(length);
                }
            }
        }
        return null;
    }

    /**
     * The type with this id with the length it implies ("0.0" when it implies none), for display;
     * null for an unknown id and for "不限", which the callers show as "车型不限".
     */
    public static TruckTypeAndLength getTruck(String truckTypeId) {
        TruckTypeInfo type = getTruckTypeById(truckTypeId);
        if (type == null || ANY_ID.equals(type.getId())) {
            return null;
        }
        return new TruckTypeAndLength(type.getName(), type.getDisplayName(), type.getLength());
    }

    /** All types in dictionary order, "不限" first. */
    public static List<TruckTypeInfo> getTruckTypes() {
        List<TruckTypeInfo> list = new ArrayList<>();
        for (TruckTypeInfo type : data().types) {
            list.add(new TruckTypeInfo(type));
        }
        return list;
    }

    /** All lengths in dictionary order, "不限" first. */
    public static List<TruckLengthInfo> getTruckLengths() {
        List<TruckLengthInfo> list = new ArrayList<>();
        for (TruckLengthInfo length : data().lengths) {
            list.add(new TruckLengthInfo(length));
        }
        return list;
    }

    /** Whether the id is that of the "不限" entry. */
    public static boolean isAny(String id) {
        return ANY_ID.equals(StringUtils.nullToEmpty(id));
    }

    /** The dictionary, read on first use; empty lists (not kept) while it cannot be read. */
    private static synchronized Data data() {
        if (data == null) {
            Data read = DictionaryAssets.read(ASSET, Data.class);
            if (read == null) {
                Data empty = new Data();
                empty.types = Collections.emptyList();
                empty.lengths = Collections.emptyList();
                return empty;
            }
            if (read.types == null) {
                read.types = Collections.emptyList();
            }
            if (read.lengths == null) {
                read.lengths = Collections.emptyList();
            }
            data = read;
        }
        return data;
    }
}
