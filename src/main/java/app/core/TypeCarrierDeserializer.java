package app.core;

import app.ImageReward;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.lang.reflect.Type;

/**
 * Chooses the reward class from the "type" field: a player, a loaned player or an image reward.
 * A missing or unrecognised type yields null rather than an exception.
 */
public class TypeCarrierDeserializer implements JsonDeserializer<TypeCarrier> {

    @Override
    public TypeCarrier deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        if (!jsonObject.has("type") || jsonObject.get("type").isJsonNull()) {
            return null;
        }
        switch (jsonObject.get("type").getAsString()) {
            case "PLAYER":
                return context.deserialize(json, PlayerReward.class);
            case "LOAN":
                return context.deserialize(json, PlayerLoanInfo.class);
            case "IMAGE":
                return context.deserialize(json, ImageReward.class);
            default:
                return null;
        }
    }
}
