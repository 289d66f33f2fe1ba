package consent;

/**
 * Parameters of a consent information update; the defaults are all this app asks for.
 */
public class ConsentParams {
}
