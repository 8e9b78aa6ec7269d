package fr.nornetor.core.utils;

/**
 * String helpers of the routing SDK.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
