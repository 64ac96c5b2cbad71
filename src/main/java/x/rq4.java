package x;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A custom deserializer for Gson (register it with GsonBuilder.registerTypeAdapter): a reads a
 * JSON value as T.
 */
public interface rq4<T> extends JsonDeserializer<T> {

    T a(sq4 json, Type typeOfT, qq4 context) throws as4;

    @Override
    default T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return a(sq4.of(json), typeOfT, new qq4(context));
    }
}
