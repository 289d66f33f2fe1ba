package nullcheck;

import java.util.Objects;

public final class NullChecks {
    /**
     * Throws a NullPointerException naming the argument when the value is null.
     */
    public static void checkNotNull(Object value, String name) {
        // The message string is built even when the value is not null.
        Objects.requireNonNull(value, name + " must not be null");
    }
}
