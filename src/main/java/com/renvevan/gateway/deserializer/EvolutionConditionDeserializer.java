/*
 * Gson deserializer for Requirement that picks the concrete subclass from the object's "type"
 * string and passes the same JSON back to Gson to fill that class.
 */
package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.ChemistryRequirement;
import app.core.NationRequirement;
import app.core.PlayStyleRequirement;
import app.core.PositionRequirement;
import app.core.Requirement;
import app.core.SquadRequirement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class EvolutionConditionDeserializer implements JsonDeserializer<Requirement> {
    @Override
    public Requirement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        // An object with no "type" gives null rather than an exception.
        if (!jsonObject.has("type")) return null;

        String type = jsonObject.get("type").getAsString();
        switch (type) {
            case "sbc_set_reward":
                return context.deserialize(json, SquadRequirement.class);
            case "sbc_reward":
                return context.deserialize(json, NationRequirement.class);
            case "objectives_season_level":
                return context.deserialize(json, ChemistryRequirement.class);
            case "objective_reward":
                return context.deserialize(json, PlayStyleRequirement.class);
            case "objective_group_reward":
                return context.deserialize(json, PositionRequirement.class);
        }

        // Any type string not matched above also gives null, so callers must allow null entries.
        return null;
    }
}
