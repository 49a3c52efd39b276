/*
 * Static argument checks that throw when given bad input.
 */
package app.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotEmpty(String str) {
        checkNotEmptyWithMessage(str, null);
    }

    public static void checkNotEmptyWithMessage(String value, String message) {
        // Both null and "" fail; a null message becomes an empty exception message.
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(nullToEmpty(message));
        }
    }

    public static void checkNotNull(Object obj) {
        // Calling getClass on null throws NullPointerException, and that is the whole check.
        obj.getClass();
    }

    private static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
