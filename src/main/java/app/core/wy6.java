package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A custom deserializer for Gson (register it with GsonBuilder.registerTypeAdapter): a reads a
 * JSON value as T.
 */
public interface wy6<T> extends JsonDeserializer<T> {

    T a(xy6 json, Type type, vy6 context) throws e07;

    @Override
    default T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return a(xy6.of(json), typeOfT, new vy6(context));
    }
}
