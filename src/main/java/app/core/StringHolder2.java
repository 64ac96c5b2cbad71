package app.core;

public class StringHolder2 {

    private String value;

    /**
     * Stores the value as given; null is accepted and returned unchanged.
     */
    public StringHolder2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
