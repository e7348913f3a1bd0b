/*
 * Holds the app's custom permission name as a string constant.
 */
package com.ixdalia.knocklock;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixdalia.knocklock.permission.C2D_MESSAGE";
    }
}
