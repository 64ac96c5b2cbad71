package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The answer to a card request of the evolutions hub: whether it succeeded, and the card.
 */
@Getter
public class CardResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private CardData data;
}
