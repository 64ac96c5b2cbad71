package app.core;

import java.lang.reflect.Type;

/**
 * The JSON mapper under the short names some callers use: j reads JSON as the given type, u
 * writes a value of the given type as JSON.
 */
public class mp5 extends JsonMapper {

    public <T> T j(String json, Type type) {
        return fromJson(json, type);
    }

    public String u(Object value, Type type) {
        return toJson(value, type);
    }
}
