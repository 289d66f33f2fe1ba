package consent;

/**
 * Why a consent update or form failed.
 */
public class ConsentError {
    /**
     * Text for the log, as AdLoadCallback writes it.
     */
    public final String reason;

    public ConsentError(String reason) {
        this.reason = reason;
    }
}
