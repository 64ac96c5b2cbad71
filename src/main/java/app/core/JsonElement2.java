package app.core;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A class representing an element of Json. It could either be a {@link ArrayElement}, a
 * {@link ObjectElement} or a {@link ScalarValue} or a {@link JsonNull}.
 */
public abstract class JsonElement2{
    /**
     * Provides a human readable description of the Json object, written with
     * {@link JsonUtils#writeJsonElement}.
     */
    @Override
    public String toString() {
        try {
            // Writing to a StringWriter should not fail, so an IOException becomes an
            // AssertionError.
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode is set before anything is written.
            jsonWriter.setLenient(true);
            JsonUtils.writeJsonElement(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Provides the {@link ScalarValue} view of this element.
     *
     * @throws IllegalStateException if the element is not a
     * {@link ScalarValue}.
     */
    public ScalarValue getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (ScalarValue) this;
        }
        // The message calls toString, which writes out the whole element.
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    /**
     * Returns whether this element is an instance of {@link ArrayElement}.
     */
    public boolean isJsonArray() {
        // These checks use instanceof, so a subclass of a kind counts as that kind.
        return this instanceof ArrayElement;
    }

    /**
     * Returns whether this element is an instance of {@link ObjectElement}.
     */
    public boolean isJsonObject() {
        return this instanceof ObjectElement;
    }

    /**
     * Returns whether this element is an instance of {@link ScalarValue}.
     */
    public boolean isJsonPrimitive() {
        return this instanceof ScalarValue;
    }

    /**
     * Returns whether this element is an instance of {@link JsonNull}:
     */
    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }

    /**
     * Provides the {@link ObjectElement} view of this element.
     *
     * @throws IllegalStateException if the element is not a
     * {@link ObjectElement}.
     */
    public ObjectElement getAsJsonObject() {
        if (isJsonObject()) {
            return (ObjectElement) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /**
     * Provides the {@link ArrayElement} view of this element.
     *
     * @throws IllegalStateException if the element is not a
     * {@link ArrayElement}.
     */
    public ArrayElement getAsJsonArray() {
        if (isJsonArray()) {
            return (ArrayElement) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    /**
     * Returns this element as a {@link String}.
     *
     * @throws UnsupportedOperationException in this base implementation.
     */
    public String getAsString() {
        // Subclasses that hold text must override this. Here it always throws, naming the concrete
        // class.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
