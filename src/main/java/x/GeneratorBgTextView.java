package x;

/**
 * The card generator's background text dialog as its presenter drives it.
 */
public interface GeneratorBgTextView {

    void setColor(String colorHex);

    void close();
}
