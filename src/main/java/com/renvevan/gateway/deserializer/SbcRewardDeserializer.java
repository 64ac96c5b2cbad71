/*
 * Gson deserializer for SbcReward that maps each of seven "type" strings to a concrete reward
 * class and lets Gson fill that class from the same JSON. A missing or unmatched type yields null.
 */
package com.renvevan.gateway.deserializer;

import java.lang.reflect.Type;

import app.core.CardModel;
import app.core.CoinReward;
import app.core.EvolutionReward;
import app.core.ItemDescription;
import app.core.OtherReward;
import app.core.PackReward;
import app.core.PlayerLoanInfo;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import app.core.SbcReward;
import com.google.gson.JsonObject;

public class SbcRewardDeserializer implements JsonDeserializer<SbcReward> {
    @Override
    public SbcReward deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();

        if (!jsonObject.has("type")) return null;

        String type = jsonObject.get("type").getAsString();
        // Matching is exact and case-sensitive, so "Coin" is not matched and falls through to
        // null.
        switch (type) {
            case "PLAYER":
                return context.deserialize(json, PlayerLoanInfo.class);
            case "PLAYERPICK":
                return context.deserialize(json, CardModel.class);
            case "EVOLUTION":
                return context.deserialize(json, EvolutionReward.class);
            case "KIT":
                return context.deserialize(json, ItemDescription.class);
            case "COIN":
                return context.deserialize(json, CoinReward.class);
            case "PACK":
                return context.deserialize(json, PackReward.class);
            case "OTHER":
                return context.deserialize(json, OtherReward.class);
        }

        // Null here means an unrecognised reward, and callers must handle it.
        return null;
    }
}
