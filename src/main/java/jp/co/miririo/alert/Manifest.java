/*
 * Keeps the C2D_MESSAGE permission name string as a constant for this package.
 */
package jp.co.miririo.alert;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.midator.nekokaidan.permission.C2D_MESSAGE";
    }
}
