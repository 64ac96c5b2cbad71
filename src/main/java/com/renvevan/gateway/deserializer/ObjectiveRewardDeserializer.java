/*
 * Gson deserializer for ObjectiveReward that builds ObjectiveRewardPlayer for "PLAYER" and
 * ObjectiveRewardItem for "ITEM", and gives null for any other type or a missing one.
 */
package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.ObjectiveReward;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import x.ObjectiveRewardItem;
import com.google.gson.JsonDeserializer;
import x.ObjectiveRewardPlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ObjectiveRewardDeserializer implements JsonDeserializer<ObjectiveReward> {
    @Override
    public ObjectiveReward deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        if (!jsonObject.has("type")) return null;

        String type = jsonObject.get("type").getAsString();
        switch (type) {
            case "PLAYER":
                return context.deserialize(json, ObjectiveRewardPlayer.class);
            case "ITEM":
                return context.deserialize(json, ObjectiveRewardItem.class);
        }

        // Returns null for unmatched types, so callers must check for null.
        return null;
    }
}
