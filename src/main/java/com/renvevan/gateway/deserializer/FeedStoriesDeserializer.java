/*
 * Gson deserializer for FeedStory that chooses the concrete story class from the "type" string and
 * hands the same JSON back to Gson; it uses the same six type strings as the BackgroundStyle
 * adapter.
 */
package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import x.FeedStorySquad;
import com.google.gson.JsonParseException;
import x.FeedStorySbc;
import x.FeedStoryEvolution;
import x.FeedStoryObjectiveGroup;
import com.google.gson.JsonDeserializationContext;
import x.FeedStoryTracker;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import x.FeedStoryObjectiveSeason;
import app.core.FeedStory;
import com.google.gson.JsonObject;

public class FeedStoriesDeserializer implements JsonDeserializer<FeedStory> {
    @Override
    public FeedStory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        // A story with no "type" gives null.
        if (!jsonObject.has("type")) return null;

        String type = jsonObject.get("type").getAsString();
        switch (type) {
            case "EVOLUTION":
                return context.deserialize(json, FeedStoryEvolution.class);
            case "OBJECTIVEGROUP":
                return context.deserialize(json, FeedStoryObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return context.deserialize(json, FeedStoryObjectiveSeason.class);
            case "SQUAD":
                return context.deserialize(json, FeedStorySquad.class);
            case "TRACKER":
                return context.deserialize(json, FeedStoryTracker.class);
            case "SBC":
                return context.deserialize(json, FeedStorySbc.class);
        }

        // Any unmatched type also gives null, so lists built with this adapter may contain null
        // entries.
        return null;
    }
}
