package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

/**
 * Reads API bodies taken as raw text into the app's models.
 */
public final class ResponseParser {

    private ResponseParser() {
    }

    /**
     * The version groups of a card: a list of {name, year, players}, bare or under "data". A body
     * that cannot be read gives null.
     */
    public static List<CardVersionGroup> toVersionGroups(JsonReader3 body) {
        if (body == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(body.string());
            if (root.isJsonObject() && root.getAsJsonObject().has("data")) {
                root = root.getAsJsonObject().get("data");
            }
            if (!root.isJsonArray()) {
                return null;
            }
            return new JsonMapper().fromJson(root.toString(), new TypeToken<List<CardVersionGroup>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
