package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

/**
 * A reward of an objective, an SBC or a division rivals rank as the app's API sends it: its type
 * ("player", "pack", "coins", ...), name and title, image, quantity or value, the rarity of a
 * pack, whether it is untradable ("1"), and for a player reward its card and loan.
 */
@Getter
@Setter
public class RewardItem {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("rarity")
    @Expose
    private Integer rarity;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("untradable")
    @Expose
    private String untradable;

    @SerializedName("player")
    @Expose
    private SearchPlayer player;

    @SerializedName("loan")
    @Expose
    private String loan;
}
