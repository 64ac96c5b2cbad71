/*
 * Gson deserializer that picks a concrete Requirement class from the object's "type" string and
 * lets the context deserialize the same JSON as that class. An object with no type, or with a type
 * not listed, becomes null instead of failing.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class RewardTypeDeserializer implements JsonDeserializer<Requirement> {
    @Override
    public Requirement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonObject throws IllegalStateException for input that is not an object, such as an
        // array.
        JsonObject jsonObject = json.getAsJsonObject();

        if (!jsonObject.has("type")) {

            return null;
        }

        // A "type" value that is a JSON null or an object makes getAsString throw.
        String type = jsonObject.get("type").getAsString();

        switch (type) {
            case "sbc_reward":

                return context.deserialize(json, NationRequirement.class);
            case "sbc_set_reward":

                return context.deserialize(json, SquadRequirement.class);
            case "objective_reward":

                return context.deserialize(json, PlayStyleRequirement.class);
            case "objective_group_reward":
                return context.deserialize(json, PositionRequirement.class);
            case "objectives_season_level":
                return context.deserialize(json, ChemistryRequirement.class);

        }

        return null;
    }
}
