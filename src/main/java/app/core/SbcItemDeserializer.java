/*
 * Gson deserializer that picks the concrete reward class from the JSON object's type field and
 * delegates the actual mapping to the context. PLAYER entries go through parsePlayer, which also
 * logs loan details. An absent or unrecognized type yields null rather than an exception.
 */
package app.core;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonParseException;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class SbcItemDeserializer implements JsonDeserializer<SbcReward> {

    @Override public SbcReward deserialize(JsonElement json, Type type,
        JsonDeserializationContext jsonDeserializationContext)
        throws JsonParseException {

        String itemType;

            // getAsJsonObject throws when the element is not a JSON object, such as an array or a
            // primitive.
            JsonObject jsonObject = json.getAsJsonObject();

            if (!jsonObject.has("type")) {
                return null;
            }
            // Matching is exact and case-sensitive, so "player" falls to the default and returns
            // null.
            itemType = jsonObject.get("type").getAsString();

            switch (itemType) {
                case "PLAYER":
                    return parsePlayer(jsonObject, jsonDeserializationContext);
                case "PLAYERPICK":
                    // Each branch re-deserializes the same element as its concrete class; for
                    // example, {"type":"COIN",...} becomes a CoinReward.
                    return jsonDeserializationContext.deserialize(json, CardModel.class);
                case "COIN":
                    return jsonDeserializationContext.deserialize(json, CoinReward.class);
                case "PACK":
                    return jsonDeserializationContext.deserialize(json, PackReward.class);
                case "OTHER":
                    return jsonDeserializationContext.deserialize(json, OtherReward.class);
                case "EVOLUTION":
                    return jsonDeserializationContext.deserialize(json, EvolutionReward.class);
                case "KIT":
                    return jsonDeserializationContext.deserialize(json, ItemDescription.class);
                default:
                    return null;
            }

    }
    private PlayerLoanInfo parsePlayer(JsonObject playerObject,
        JsonDeserializationContext jsonDeserializationContext) {
        PlayerLoanInfo info = jsonDeserializationContext
            .deserialize(playerObject, PlayerLoanInfo.class);
        // Logging happens only for a parsed entry that reports a loan duration; a null player
        // prints null in place of the name.
        if (info != null && info.hasLoanDuration()) {
                Logger.log("Loan SBC players: [api] -> loan player="
                    + (info.getPlayer() != null ? info.getPlayer().getName() : null)
                    + " matches=" + info.getLoanMatches()
                    + " seconds=" + info.getLoanSeconds()
                    + " badge=" + info.getLoanDuration());
        }

        return info;
    }
}
