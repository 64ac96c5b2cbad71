package app.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads one entry of a player's market types into its model: by its "type" (price, sbc,
 * objective, token) or, without one, by the keys it carries. Anything that is no object is null.
 */
public class BaseMarketModelDeserializer implements JsonDeserializer<BaseMarketModel> {

    @Override
    public BaseMarketModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        String type = object.has("type") && object.get("type").isJsonPrimitive() ? object.get("type").getAsString().toLowerCase() : null;
        if ("sbc".equals(type) || (type == null && object.has("sbcID"))) {
            return context.deserialize(json, MarketSbcType.class);
        }
        if ("objective".equals(type) || (type == null && object.has("groupName"))) {
            return context.deserialize(json, MarketObjectiveModel.class);
        }
        if ("token".equals(type) || (type == null && object.has("expiryDate"))) {
            return context.deserialize(json, MarketTokenModel.class);
        }
        return context.deserialize(json, MarketPriceModel.class);
    }
}
