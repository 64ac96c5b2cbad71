/*
 * Gson deserializer that picks the concrete ObjectiveItem subclass from the JSON "type" field and
 * hands the same element back to the context to bind as that class.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class PolymorphicObjectiveDeserializer implements JsonDeserializer<ObjectiveItem> {
    @Override
    public ObjectiveItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        // An object without a type field yields null instead of an error.
        if (!jsonObject.has("type")) {
            return null;
        }
        String type = jsonObject.get("type").getAsString();
        // Matching is exact and case-sensitive; for example {"type":"SBC"} binds as SbcObjective,
        // while "sbc" falls through.
        switch (type) {
            case "EVOLUTION":
                return context.deserialize(json, EvolutionObjective.class);
            case "OBJECTIVEGROUP":
                return context.deserialize(json, ObjectiveGroup.class);
            case "OBJECTIVESEASON":
                return context.deserialize(json, ObjectiveSeason.class);
            case "SQUAD":
                return context.deserialize(json, SquadObjective.class);
            case "SBC":
                return context.deserialize(json, SbcObjective.class);
            case "TRACKER":
                return context.deserialize(json, PlayerTrackerItem.class);
        }
        // Any type value outside the six listed yields null.
        return null;
    }
}
