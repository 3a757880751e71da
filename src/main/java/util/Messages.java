package util;

/**
 * Builds message texts.
 */
public final class Messages {
    private Messages() {
    }

    /**
     * The message followed by the value's text, as string concatenation gives it ("null" for null).
     */
    public static String concat(String message, Object value) {
        return message + value;
    }
}
