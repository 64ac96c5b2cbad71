/*
 * Gson-bound response holding the list under the playerCardContexts key. The getter returns that
 * list as stored, or null when the key is missing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerCardContextsResponse {

    @Expose
    @SerializedName("playerCardContexts")
    private List<EvolutionCardJson> playerCardContexts;

    public List<EvolutionCardJson> getPlayerCardContexts() {
        return playerCardContexts;
    }
}
