package app.core;

import com.google.gson.JsonDeserializationContext;

import java.lang.reflect.Type;

/**
 * Given to a deserializer: a reads a JSON value as another type, with the same Gson.
 */
public final class vy6 {

    private final JsonDeserializationContext context;

    vy6(JsonDeserializationContext context) {
        this.context = context;
    }

    public <T> T a(xy6 json, Type type) throws e07 {
        return context.deserialize(json.element(), type);
    }
}
