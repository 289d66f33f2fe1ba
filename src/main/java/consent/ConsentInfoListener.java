package consent;

/**
 * Told when the consent information has been updated.
 */
public interface ConsentInfoListener {
    /**
     * Takes no arguments; it only signals that the update succeeded.
     */
    void onConsentInfoUpdateSuccess();
}
