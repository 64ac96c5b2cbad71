package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's completed SBC challenges. data is a JSON object as text, keyed by set id, each set
 * an object of completed challenge ids, e.g. {"7":{"31":1,"32":1}}.
 */
@Getter
public class CompletedChallengesResponse {

    @SerializedName("data")
    private String data;

    /**
     * How many challenges of each set are completed; {"7":{"31":1,"32":1}} gives {"7":2}. Empty
     * when data is missing or not a JSON object.
     */
    public Map<String, Integer> getCountsBySet() {
        Map<String, Integer> counts = new HashMap<>();
        if (data == null) {
            return counts;
        }
        try {
            JSONObject sets = new JSONObject(data);
            for (Iterator<String> it = sets.keys(); it.hasNext(); ) {
                String setId = it.next();
                JSONObject challenges = sets.optJSONObject(setId);
                if (challenges != null) {
                    counts.put(setId, challenges.length());
                }
            }
        } catch (JSONException e) {
            return counts;
        }
        return counts;
    }
}
