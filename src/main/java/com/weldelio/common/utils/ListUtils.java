package com.weldelio.common.utils;

import java.util.Collection;

/** Null-safe checks on lists. */
public final class ListUtils {
    private ListUtils() {
    }

    /** True for a null list and for a list without elements. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
