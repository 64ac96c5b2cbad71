package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.PositionTacticData;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A squad's tactic as saved with the squad, shared in the community list or published: formation,
 * build-up style, line height and the role and focus of each of the eleven slots.
 */
@Getter
@Setter
public class SquadSaveOptions {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("tactics_id")
    @Expose
    private String tacticsId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("squad_name")
    @Expose
    private String squadName;

    @SerializedName("formation")
    @Expose
    private String formation;

    @SerializedName("build_up_style")
    @Expose
    private String buildUpStyle;

    @SerializedName("defensive_approach")
    @Expose
    private int defensiveApproach;

    @SerializedName("line_height")
    @Expose
    private Integer lineHeight;

    @SerializedName("platform")
    @Expose
    private String platform;

    @SerializedName("position_tactics")
    @Expose
    private PlayerTactics positionTactics;

    @SerializedName("player_ids")
    @Expose
    private Map<String, String> playerIds;

    @SerializedName("substitutes")
    @Expose
    private List<String> substitutes;

    @SerializedName("captains")
    @Expose
    private Map<String, String> captains;

    @SerializedName("ea_code")
    @Expose
    private String eaCode;

    @SerializedName("owner")
    @Expose
    private String owner;

    @SerializedName("user")
    @Expose
    private UserProfile user;

    @SerializedName("likes")
    @Expose
    private int likes;

    @SerializedName("dislikes")
    @Expose
    private int dislikes;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getFormationName() {
        return formation;
    }

    public PlayerTactics getPlayerTactics() {
        return positionTactics;
    }

    /**
     * The stored role and focus of the card's slot ("cardlid7" is slot 7), with the role's short
     * name turned back into its full name for the card's position. Null when the slot has none.
     */
    public PositionTacticData getTacticData(String cardId, String cardPosition, String eaFormation) {
        if (positionTactics == null || cardId == null) {
            return null;
        }
        PlayerTactic playerTactic = positionTactics.get(PositionTacticUtils.parseCardLid(cardId));
        if (playerTactic == null) {
            return null;
        }
        String role = PositionTacticUtils.getRoleByShort(cardPosition, playerTactic.getRole(), FbApplication.getInstance().getCurrentScreenYear());
        return new PositionTacticData(cardId, cardPosition, role != null ? role : playerTactic.getRole(), playerTactic.getFocus());
    }
}
