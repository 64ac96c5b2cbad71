package x;

import com.google.gson.JsonElement;

/**
 * A JSON value as the custom serializers and deserializers see it: b gives its object view, d its
 * text.
 */
public class sq4 {

    private final JsonElement element;

    sq4(JsonElement element) {
        this.element = element;
    }

    static sq4 of(JsonElement element) {
        if (element != null && element.isJsonObject()) {
            return new xr4(element.getAsJsonObject());
        }
        return new sq4(element);
    }

    /**
     * The object view; IllegalStateException when the value is not a JSON object.
     */
    public xr4 b() {
        if (this instanceof xr4) {
            return (xr4) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /**
     * The value as a string; a number or boolean gives its text.
     */
    public String d() {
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
