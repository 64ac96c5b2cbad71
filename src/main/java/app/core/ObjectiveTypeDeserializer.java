/*
 * A Gson deserializer picks a concrete class for a BackgroundStyle from the object's "type" string
 * and hands the same JSON back to the context to fill that class. Input with no type field or an
 * unmatched type gives null rather than an error.
 */
package app.core;

import java.lang.reflect.Type;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class ObjectiveTypeDeserializer implements JsonDeserializer<BackgroundStyle> {
    @Override
    public BackgroundStyle deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Gson's getAsJsonObject throws when the element is not a JSON object, so arrays and
        // primitives fail here.
        JsonObject jsonObject = json.getAsJsonObject();
        if (!jsonObject.has("type")) {
            return null;
        }
        // The match is exact and case-sensitive: "SBC" selects SbcObjective, but "sbc" falls
        // through to default and yields null.
        switch (jsonObject.get("type").getAsString()) {
            case "OBJECTIVEGROUP":
                return (BackgroundStyle) context.deserialize(json, ObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return (BackgroundStyle) context.deserialize(json, PlayerEntry.class);
            case "EVOLUTION":
                return (BackgroundStyle) context.deserialize(json, EvolutionObjective.class);
            case "SQUAD":
                return (BackgroundStyle) context.deserialize(json, SquadObjective.class);
            case "SBC":
                return (BackgroundStyle) context.deserialize(json, SbcObjective.class);
            case "TRACKER":
                return (BackgroundStyle) context.deserialize(json, HeadlinePlayerItem.class);
            default:
                return null;
        }
    }
}
