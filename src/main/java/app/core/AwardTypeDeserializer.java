package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import java.lang.reflect.Type;

/**
 * Reads an award type given either as plain text or as an object with a "type" field.
 */
public class AwardTypeDeserializer implements JsonDeserializer<AwardType> {

    @Override
    public AwardType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            return new AwardType(json.getAsString());
        }
        JsonElement type = json.getAsJsonObject().get("type");
        return type == null || type.isJsonNull() ? null : new AwardType(type.getAsString());
    }
}
