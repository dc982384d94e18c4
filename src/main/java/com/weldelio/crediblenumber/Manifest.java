/*
 * Holds one constant: the app's custom permission name as a string.
 */
package com.weldelio.crediblenumber;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.weldelio.crediblenumber.permission.JPUSH_MESSAGE";
    }
}
