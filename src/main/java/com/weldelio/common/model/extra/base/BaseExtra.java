package com.weldelio.common.model.extra.base;

import java.io.Serializable;

/**
 * Typed payload of an Intent: every extra travels under the one key getExtraName(), put by
 * startActivityWithData and read back by getIntentExtra.
 */
public abstract class BaseExtra implements Serializable {
    private static final String EXTRA_NAME = "com.weldelio.common.extra";

    public static String getExtraName() {
        return EXTRA_NAME;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
