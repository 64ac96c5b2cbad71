package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A pack the swaps reward: its image, card count, price, title and description.
 */
@Getter
@Setter
public class SwapPack {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("cards")
    @Expose
    private Integer cards;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;
}
