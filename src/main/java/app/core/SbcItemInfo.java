package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of an SBC solution: the card and how many of it.
 */
@Getter
@Setter
public class SbcItemInfo {

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("card")
    @Expose
    private CardInfo card;
}
