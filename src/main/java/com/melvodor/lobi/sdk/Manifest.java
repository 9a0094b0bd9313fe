/*
 * Exposes the C2D_MESSAGE permission name string as a constant for this package.
 */
package com.melvodor.lobi.sdk;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.midator.nekokaidan.permission.C2D_MESSAGE";
    }
}
