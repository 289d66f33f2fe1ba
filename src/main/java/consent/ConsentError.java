package consent;

/**
 * Why a consent update or form failed.
 */
public class ConsentError {
    public final int code;
    public final String reason;

    public ConsentError(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
