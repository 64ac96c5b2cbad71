/*
 * Gson model of one player card record read from JSON. Each field is bound to a JSON key by
 * @SerializedName, and when Gson is set to exclude fields without @Expose, only annotated fields
 * are read or written. Ids, the rating and a few codes are Integer. Most attributes, including the
 * numeric-looking stats, arrive as String. Only a subset of the fields has getters; the remaining
 * fields are filled by Gson but never read inside this class.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public class PlayerCard2 {

    @SerializedName("Player_Name")
    @Expose
    private String playerName;

    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;

    @SerializedName("AllNames")
    @Expose
    private String allNames;

    @SerializedName("Player_Common")
    @Expose
    private String playerCommonName;

    /**
     * Returned by getPlayerId. The field is boxed, so it stays null when "Player_ID" is absent.
     */
    @SerializedName("Player_ID")
    @Expose
    private Integer playerId;

    /**
     * A boxed rating can be null, and callers must handle that case; the RatingColors methods, for
     * example, return -1 or null for a null rating.
     */
    @SerializedName("Player_Rating")
    @Expose
    private Integer rating;

    @SerializedName("Player_Position")
    @Expose
    private String position;

    @SerializedName("Player_Nation")
    @Expose
    private Integer nationId;

    @SerializedName("Player_Club")
    @Expose
    private Integer clubId;

    /**
     * Unlike nationId and clubId, the league id is kept as the String the JSON sends.
     */
    @SerializedName("Player_League")
    @Expose
    private String leagueId;

    /**
     * Height and weight are kept as raw strings; this class parses no units.
     */
    @SerializedName("Player_Height")
    @Expose
    private String height;

    @SerializedName("Player_Weight")
    @Expose
    private String weight;

    @SerializedName("likes")
    @Expose
    private String likes;

    @SerializedName("Weak_Foot")
    @Expose
    private String weakFoot;

    @SerializedName("Player_Foot")
    @Expose
    private String foot;

    @SerializedName("Player_Resource")
    @Expose
    private Integer playerResource;

    @SerializedName("bodytypecode")
    @Expose
    private String bodyTypeCode;

    @SerializedName("in_packs")
    @Expose
    private String inPacks;

    /**
     * The pace field and the stats that follow are Strings, so any caller needing numbers must
     * parse them itself and handle null.
     */
    @SerializedName("Player_Pace")
    @Expose
    private String pace;

    @SerializedName("Sprintspeed")
    @Expose
    private String sprintSpeed;

    @SerializedName("Acceleration")
    @Expose
    private String acceleration;

    @SerializedName("Player_Dribbling")
    @Expose
    private String playerDribbling;

    @SerializedName("Agility")
    @Expose
    private String agility;

    @SerializedName("Ballcontrol")
    @Expose
    private String ballControl;

    @SerializedName("Dribbling")
    @Expose
    private String dribbling;

    @SerializedName("Player_Shooting")
    @Expose
    private String shooting;

    @SerializedName("Standingtackle")
    @Expose
    private String standingTackle;

    @SerializedName("Positioning")
    @Expose
    private String positioning;

    @SerializedName("Player_Defending")
    @Expose
    private String defending;

    @SerializedName("Finishing")
    @Expose
    private String finishing;

    @SerializedName("Slidingtackle")
    @Expose
    private String slidingTackle;

    @SerializedName("Interceptions")
    @Expose
    private String interceptions;

    @SerializedName("Player_Heading")
    @Expose
    private String heading;

    @SerializedName("Player_Passing")
    @Expose
    private String passing;

    @SerializedName("Headingaccuracy")
    @Expose
    private String headingAccuracy;

    @SerializedName("Shortpassing")
    @Expose
    private String shortPassing;

    @SerializedName("Marking")
    @Expose
    private String marking;

    @SerializedName("Longshots")
    @Expose
    private String longShots;

    @SerializedName("Curve")
    @Expose
    private String curve;

    @SerializedName("Longpassing")
    @Expose
    private String longPassing;

    @SerializedName("Volleys")
    @Expose
    private String volleys;

    @SerializedName("Penalties")
    @Expose
    private String penalties;

    @SerializedName("Crossing")
    @Expose
    private String crossing;

    @SerializedName("Jumping")
    @Expose
    private String jumping;

    @SerializedName("Vision")
    @Expose
    private String vision;

    @SerializedName("Stamina")
    @Expose
    private String stamina;

    @SerializedName("Balance")
    @Expose
    private String balance;

    @SerializedName("Freekickaccuracy")
    @Expose
    private String freeKickAccuracy;

    @SerializedName("Shotpower")
    @Expose
    private String shotPower;

    @SerializedName("Strength")
    @Expose
    private String strength;

    @SerializedName("Reactions")
    @Expose
    private String reactions;

    @SerializedName("Aggression")
    @Expose
    private String aggression;

    @SerializedName("Composure")
    @Expose
    private String composure;

    /**
     * TotalStats arrives as a string like the individual stats; this class computes no sum.
     */
    @SerializedName("TotalStats")
    @Expose
    private String totalStats;

    @SerializedName("Groups")
    @Expose
    private String groups;

    /**
     * Integer codes read through getRareType and getSpecialImage; this class gives them no
     * meaning.
     */
    @SerializedName("Rare_Type")
    @Expose
    private Integer rareType;

    @SerializedName("Special_Image")
    @Expose
    private Integer specialImage;

    @SerializedName("Player_DOB")
    @Expose
    private String dateOfBirth;

    @SerializedName("TotalIGS")
    @Expose
    private String totalIgs;

    @SerializedName("Revision")
    @Expose
    private String revision;

    @SerializedName("Traits")
    @Expose
    private String traits;

    @SerializedName("InternationalRep")
    @Expose
    private String internationalRep;

    @SerializedName("Skills")
    @Expose
    private String skills;

    @SerializedName("boost")
    @Expose
    private String boost;

    @SerializedName("SQUAD_ID")
    @Expose
    private String squadId;

    @SerializedName("Attack_Workrate")
    @Expose
    private String attackWorkrate;

    @SerializedName("Defensive_Workrate")
    @Expose
    private String defensiveWorkrate;

    @SerializedName("Start_Date")
    @Expose
    private String startDate;

    /**
     * These three fields are typed Object, so Gson accepts any JSON shape for them. It turns
     * objects into maps, arrays into lists and numbers into Double.
     */
    @SerializedName("Old_Skills")
    @Expose
    private Object oldSkills;

    @SerializedName("Specialities")
    @Expose
    private Object specialities;

    @SerializedName("Old_Weak_Foot")
    @Expose
    private Object oldWeakFoot;

    @SerializedName("realface")
    @Expose
    private String realFace;

    @SerializedName("totalUp")
    @Expose
    private String totalUp;

    /**
     * Flags such as untradeable, rare and active arrive as strings, not booleans.
     */
    @SerializedName("untradeable")
    @Expose
    private String untradeable;

    @SerializedName("totalDown")
    @Expose
    private String totalDown;

    /**
     * The record's own "ID", returned by getPlayerCardId. It is separate from playerId, which
     * holds "Player_ID".
     */
    @SerializedName("ID")
    @Expose
    private Integer playerCardId;

    @SerializedName("Rare")
    @Expose
    private String rare;

    @SerializedName("active")
    @Expose
    private String active;

    @SerializedName("BotUpdate")
    @Expose
    private String botUpdate;

    @SerializedName("normalPlayerImage")
    @Expose
    @Nullable
    private String normalPlayerImage;

    @SerializedName("cardImage")
    @Expose
    @Nullable
    private String cardImage;

    @SerializedName("specialPlayerImage")
    @Expose
    @Nullable
    private String specialPlayerImage;

    // Getters

    @Nullable
    public String getCardImage() {
        return cardImage;
    }

    @Nullable
    public String getNormalPlayerImage() {
        return normalPlayerImage;
    }

    public Integer getClubId() {
        return clubId;
    }

    public String getPlayerCommonName() {
        return playerCommonName;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public Integer getNationId() {
        return nationId;
    }

    public String getPosition() {
        return position;
    }

    public Integer getRating() {
        return rating;
    }

    /**
     * Returns the "Player_Resource" value even though the getter's name differs from the field's
     * name.
     */
    public Integer getResourceId() {
        return playerResource;
    }

    public Integer getRareType() {
        return rareType;
    }

    public Integer getSpecialImage() {
        return specialImage;
    }

    @Nullable
    public String getSpecialPlayerImage() {
        return specialPlayerImage;
    }

    public Integer getPlayerCardId() {
        return playerCardId;
    }
}
