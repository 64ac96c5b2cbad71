package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The content of a home feed objective group that lends a player: the loaned card and its badge
 * text (e.g. the number of matches).
 */
@Getter
public class LoanObjective {
    @SerializedName("cardData")
    @Expose
    private CardData2 cardData;
    @SerializedName("badge")
    @Expose
    private String badge;
}
