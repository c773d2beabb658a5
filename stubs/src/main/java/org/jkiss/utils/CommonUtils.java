// Stand-in for the host's string and enum helpers.
package org.jkiss.utils;

public class CommonUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String notEmpty(String value) {
        return value == null ? "" : value;
    }

    public static <T extends Enum<T>> T valueOf(Class<T> type, String name, T defaultValue) {
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return defaultValue;
        }
    }
}
