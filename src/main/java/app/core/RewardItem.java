package app.core;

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

    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("title")
    @ApiField
    private String title;

    @JsonName("image")
    @ApiField
    private String image;

    @JsonName("rarity")
    @ApiField
    private Integer rarity;

    @JsonName("value")
    @ApiField
    private String value;

    @JsonName("quantity")
    @ApiField
    private String quantity;

    @JsonName("untradable")
    @ApiField
    private String untradable;

    @JsonName("player")
    @ApiField
    private SearchPlayer player;

    @JsonName("loan")
    @ApiField
    private String loan;
}
