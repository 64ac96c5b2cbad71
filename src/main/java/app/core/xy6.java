package app.core;

import com.google.gson.JsonElement;

/**
 * A JSON value as the deserializers see it: b gives its object view, f its text. Values read by
 * Gson carry the element Gson parsed.
 */
public class xy6 {

    private final JsonElement element;

    protected xy6() {
        this(null);
    }

    xy6(JsonElement element) {
        this.element = element;
    }

    static xy6 of(JsonElement element) {
        if (element != null && element.isJsonObject()) {
            return new b07(element.getAsJsonObject());
        }
        return new xy6(element);
    }

    /**
     * The object view; IllegalStateException when the value is not a JSON object.
     */
    public b07 b() {
        if (this instanceof b07) {
            return (b07) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /**
     * The value as a string; a number or boolean gives its text.
     */
    public String f() {
        if (element == null) {
            throw new UnsupportedOperationException(getClass().getSimpleName());
        }
        return element.getAsString();
    }

    JsonElement element() {
        return element;
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
