package text;

/** What a TextHelper tells when its text has to be measured again. */
public interface TextHelperDelegate {

    /** The text's size changed, e.g. because its font arrived late. */
    void onTextSizeChanged();
}
