package app;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A community squad that solves an SBC challenge: its name, price, likes, creation time, the player
 * or image it is shown with, and whether it is the cheapest or an AI-made one.
 */
@Getter
@Setter
public class SbcSquad {

    @SerializedName("id")
    private String id;
    @SerializedName("price")
    private String priceString;
    @SerializedName("image_type")
    private String imageType;
    @SerializedName("player_id")
    private int playerId;
    @SerializedName("img")
    private String imageUrl;
    @SerializedName("likes")
    private String likes;
    @SerializedName("name")
    private String name;
    @SerializedName("ai")
    private Boolean aiGenerated;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("cheapest")
    private boolean cheapest;

    public Boolean isAiGenerated() {
        return aiGenerated;
    }
}
