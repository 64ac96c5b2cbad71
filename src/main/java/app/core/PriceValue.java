package app.core;

/**
 * A price as the store sends it: the text shown (display) and the amount as text (value).
 */
public class PriceValue {

    @r24
    @jpb("display")
    private String display;

    @r24
    @jpb("value")
    private String value;

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }
}
