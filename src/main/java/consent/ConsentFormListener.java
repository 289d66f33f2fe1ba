package consent;

/**
 * Told when a consent step ends: a null error means it ended without a failure.
 */
public interface ConsentFormListener {
    /**
     * A null error means success, so check for null before reading reason.
     */
    void handleFormError(ConsentError consentError);
}
