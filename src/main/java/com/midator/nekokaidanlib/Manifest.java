/*
 * Provides this package's C2D_MESSAGE permission name as a string constant.
 */
package com.midator.nekokaidanlib;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.midator.nekokaidan.permission.C2D_MESSAGE";
    }
}
