package x;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * A custom serializer for Gson (register it with GsonBuilder.registerTypeAdapter): a writes a T as
 * a JSON value.
 */
public interface os4<T> extends JsonSerializer<T> {

    sq4 a(T src, Type typeOfSrc, ns4 context);

    @Override
    default JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        sq4 value = a(src, typeOfSrc, new ns4(context));
        return value == null ? null : value.element();
    }
}
