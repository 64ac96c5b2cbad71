/*
 * Gson-mapped player record whose fields all hold strings as received; toSearchPlayer converts it
 * into the SearchPlayer used elsewhere. getPlayerImage adds ".png" to an http image URL that lacks
 * it and stores the result back on this object. toSearchPlayer copies fields one by one, uses the
 * single name for both player and common name, and always hides the price. The overload that takes
 * a year replaces the copied year afterwards.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayerDto {
    @SerializedName("player_img")
    @Expose
    private String playerImage;
    @SerializedName("normalPlayerImage")
    @Nullable
    @Expose
    private String normalPlayerImage;
    @SerializedName("specialPlayerImage")
    @Nullable
    @Expose
    private String specialPlayerImage;
    @SerializedName("cardImage")
    @Nullable
    @Expose
    private String cardImage;
    /**
     * Copied into SearchPlayer's id, while player_id goes to its player id.
     */
    @SerializedName("PID")
    @Expose
    private String pid;
    @SerializedName("player_id")
    @Expose
    private String playerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("club_id")
    @Expose
    private String club;
    @SerializedName("nation_id")
    @Expose
    private String nation;
    @SerializedName("league_id")
    @Expose
    private String league;
    @SerializedName("player_pos")
    @Expose
    private String position;
    @SerializedName("year")
    @Expose
    private String year;


    @SerializedName("Player_Resource")
    @Expose
    private String resourceId;

    @SerializedName("pac")
    @Expose
    private String pace;
    @SerializedName("sho")
    @Expose
    private String shooting;
    @SerializedName("pas")
    @Expose
    private String passing;
    @SerializedName("dri")
    @Expose
    private String dribbling;
    @SerializedName("def")
    @Expose
    private String defending;
    /**
     * The "phy" value is kept in a field named heading and passed on through setHeading.
     */
    @SerializedName("phy")
    @Expose
    private String heading;
    @SerializedName("chem_score")
    @Expose
    private String chemistryScore;
    @SerializedName("link_score")
    @Expose
    private String linkScore;


    @SerializedName("raretype")
    @Expose
    private String rareType;

    @SerializedName("special_img")
    @Expose
    private String specialImg;

    @SerializedName("skills")
    @Expose
    private String skills;
    @SerializedName("weak_foot")
    @Expose
    private String weakFoot;
    @SerializedName("a_workrate")
    @Expose
    private String attWorkrate;
    @SerializedName("d_workrate")
    @Expose
    private String defWorkrate;

    @SerializedName("rare")
    @Expose
    private String rare;

    @SerializedName("nation_name")
    @Expose
    private String nationName;

    @SerializedName("playerid")
    @Expose
    private String playerIdRaw;

    public String getPlayerImage() {
        String image = this.playerImage;
        // Example: a value starting with "http" and ending in "/123" becomes ".../123.png". A
        // relative path, a value already ending in ".png" and null are all returned unchanged.
        if (image != null && image.startsWith("http") && !this.playerImage.endsWith(".png")) {
            this.playerImage = this.playerImage + ".png";
        }

        return this.playerImage;
    }

    /**
     * As toSearchPlayer(), stamped with the version the card belongs to.
     */
    public SearchPlayer toSearchPlayer(String year) {
        // The base conversion first sets the year from this object, and this call then overwrites
        // it.
        SearchPlayer player = toSearchPlayer();
        player.setYear(year);
        return player;
    }

    public SearchPlayer toSearchPlayer() {
        SearchPlayer player = new SearchPlayer();
        player.setId(this.pid);
        player.setPlayerId(this.playerId);
        player.setPosition(this.position);
        player.setRating(this.rating);
        player.setRareType(this.rareType);
        player.setClub(this.club);
        player.setLeague(this.league);
        player.setNation(this.nation);
        player.setPlayerName(this.name);
        // The one name field fills both the player name and the common name.
        player.setCommonName(this.name);
        player.setResourceId(this.resourceId);
        player.setPace(this.pace);
        player.setDribbling(this.dribbling);
        player.setDefending(this.defending);
        player.setShooting(this.shooting);
        player.setPassing(this.passing);
        player.setHeading(this.heading);
        player.setChemistryScore(this.chemistryScore);
        player.setLinkScore(this.linkScore);
        player.setYear(this.year);
        // Calls getPlayerImage, so converting also rewrites this object's stored image URL.
        player.setPlayerImage(this.getPlayerImage());
        player.setSkills(this.skills);
        player.setWeakFoot(this.weakFoot);
        player.setAttackWorkrate(this.attWorkrate);
        player.setDefensiveWorkrate(this.defWorkrate);
        player.setNormalPlayerImage(this.normalPlayerImage);
        player.setSpecialPlayerImage(this.specialPlayerImage);
        player.setCardImage(this.cardImage);
        // Every converted player has its price hidden, whatever the source data holds.
        player.setHidePrice(true);
        return player;
    }
}
