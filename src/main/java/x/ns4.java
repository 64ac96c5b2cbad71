package x;

import com.google.gson.JsonSerializationContext;

/**
 * Given to a serializer: b writes any value as JSON, with the same Gson.
 */
public final class ns4 {

    private final JsonSerializationContext context;

    ns4(JsonSerializationContext context) {
        this.context = context;
    }

    public sq4 b(Object src) {
        return sq4.of(context.serialize(src));
    }
}
