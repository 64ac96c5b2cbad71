/*
 * Wraps one Gson instance kept for the mapper's life, with each method passing its input straight
 * to the matching Gson call, so Gson's defaults apply, such as leaving null fields out.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Reads and writes the app's JSON (preferences, caches and asset files) with Gson.
 */
public class JsonMapper {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public String toJson(Object value, Type type) {
        return gson.toJson(value, type);
    }

    /**
     * The Type overloads keep generic arguments, such as a List of a model, which a Class cannot
     * carry.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T parseJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T readJson(Reader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }

    public <T> T readJsonType(Reader reader, Type type) {
        return gson.fromJson(reader, type);
    }

    public <T> T convertJson(JsonElement element, Class<T> type) {
        return gson.fromJson(element, type);
    }
}
