package app.core;

public class ValueHolder4 {
    String value;

    public ValueHolder4(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
