package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The user's contexts of a player's cards (what each card is to the user's evolutions and
 * watchlist), under the JSON key "data".
 */
@Getter
public class DataWrapper2 {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("cards")
        @ApiField
        private List<EvolutionCardJson> cards;
    }
}
