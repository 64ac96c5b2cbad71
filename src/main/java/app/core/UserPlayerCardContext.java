package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The user's contexts of a player's cards (what each card is to the user's evolutions and
 * watchlist), under the JSON key "data".
 */
@Getter
public class UserPlayerCardContext {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {

        @SerializedName("cards")
        @Expose
        private List<EvolutionCardJson> cards;
    }
}
