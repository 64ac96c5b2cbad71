/*
 * Gson deserializer for BackgroundStyle that reads the "type" string and has Gson build the
 * matching subclass from the same JSON; a missing or unmatched type gives null.
 */
package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.BackgroundStyle;
import app.core.EvolutionObjective;
import app.core.HeadlinePlayerItem;
import app.core.ObjectiveGroup;
import app.core.PlayerEntry;
import app.core.SbcObjective;
import app.core.SquadObjective;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FeedGalleriesPreviewDeserializer implements JsonDeserializer<BackgroundStyle> {
    @Override
    public BackgroundStyle deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        if (!jsonObject.has("type")) return null;

        String type = jsonObject.get("type").getAsString();
        // Matching is exact and case-sensitive, so "evolution" in lower case is not matched and
        // falls through to null.
        switch (type) {
            case "EVOLUTION":
                return context.deserialize(json, EvolutionObjective.class);
            case "OBJECTIVEGROUP":
                return context.deserialize(json, ObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return context.deserialize(json, PlayerEntry.class);
            case "SQUAD":
                return context.deserialize(json, SquadObjective.class);
            case "TRACKER":
                return context.deserialize(json, HeadlinePlayerItem.class);
            case "SBC":
                return context.deserialize(json, SbcObjective.class);
        }

        // Callers of this adapter must allow null for unmatched or untyped entries.
        return null;
    }
}
