/*
 * Holds the C2D_MESSAGE permission name as a constant for code in this package.
 */
package com.google.android.gms.appindexing;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.midator.nekokaidan.permission.C2D_MESSAGE";
    }
}
