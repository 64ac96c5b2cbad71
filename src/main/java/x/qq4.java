package x;

import com.google.gson.JsonDeserializationContext;

import java.lang.reflect.Type;

/**
 * Given to a deserializer: a reads a JSON value as another type, with the same Gson.
 */
public final class qq4 {

    private final JsonDeserializationContext context;

    qq4(JsonDeserializationContext context) {
        this.context = context;
    }

    public <T> T a(sq4 json, Type type) throws as4 {
        return context.deserialize(json.element(), type);
    }
}
