/*
 * Gson model describing how each part of a player card is laid out. Every @SerializedName field
 * maps one JSON key, and most values are ObjectAppearance objects. When a key is missing from the
 * JSON, Gson leaves object fields null and int fields zero, so callers must expect null from every
 * ObjectAppearance getter. The getters return the stored field directly without computing
 * anything. nationFirst is the only value that is interpreted, through three predicates that split
 * it into primary, secondary or default.
 */
package app.core;

import androidx.annotation.Nullable;

import com.renvevan.model.not_obfuscated.ObjectAppearance;
import com.google.gson.annotations.SerializedName;

public class PlayerCardAppearance {

    /**
     * Read from card_margin. It is 0 when the key is absent, and getCardMargin returns it
     * unchanged.
     */
    @SerializedName("card_margin")
    private int cardMargin;

    /**
     * Ordering code read from nation_first. A value of 1 selects primary and 2 selects secondary,
     * and any other value, including the 0 of a missing key, selects default.
     */
    @SerializedName("nation_first")
    private int nationFirst;

    @SerializedName("rating")
    @Nullable
    private ObjectAppearance rating;

    @SerializedName("position")
    @Nullable
    private ObjectAppearance position;

    @SerializedName("player_image")
    @Nullable
    private ObjectAppearance playerImage;

    @SerializedName("overlay")
    @Nullable
    private ObjectAppearance overlay;

    /**
     * Three numbered alternate-position parts. The separate alt_positions key below is a distinct
     * field, not a list of these.
     */
    @SerializedName("alt_position_1")
    @Nullable
    private ObjectAppearance altPosition1;

    @SerializedName("alt_position_2")
    @Nullable
    private ObjectAppearance altPosition2;

    @SerializedName("alt_position_3")
    @Nullable
    private ObjectAppearance altPosition3;

    @SerializedName("alt_positions")
    @Nullable
    private ObjectAppearance altPositions;

    /**
     * The JSON key is w_foot. The Java name is free because Gson matches on the annotation value,
     * not the field name.
     */
    @SerializedName("w_foot")
    @Nullable
    private ObjectAppearance wFoot;

    @SerializedName("name")
    @Nullable
    private ObjectAppearance name;

    @SerializedName("nation")
    @Nullable
    private ObjectAppearance nation;

    @SerializedName("club")
    @Nullable
    private ObjectAppearance club;

    @SerializedName("league")
    @Nullable
    private ObjectAppearance league;

    @SerializedName("info_chemistry")
    @Nullable
    private ObjectAppearance infoChemistry;

    @SerializedName("toggle_stats")
    @Nullable
    private ObjectAppearance toggleStats;

    @SerializedName("stats")
    @Nullable
    private ObjectAppearance stats;

    @SerializedName("chemistry")
    @Nullable
    private ObjectAppearance chemistry;

    /**
     * Five numbered line parts, read from line_1 through line_5.
     */
    @SerializedName("line_1")
    @Nullable
    private ObjectAppearance line1;

    @SerializedName("line_2")
    @Nullable
    private ObjectAppearance line2;

    @SerializedName("line_3")
    @Nullable
    private ObjectAppearance line3;

    @SerializedName("line_4")
    @Nullable
    private ObjectAppearance line4;

    @SerializedName("line_5")
    @Nullable
    private ObjectAppearance line5;

    @SerializedName("skills")
    @Nullable
    private ObjectAppearance skills;

    @SerializedName("work_rate")
    @Nullable
    private ObjectAppearance workRate;

    /**
     * Signature variants of the name, nation, club and league parts. Each one is independent of
     * the plain part with the same suffix.
     */
    @SerializedName("signature_name")
    @Nullable
    private ObjectAppearance signatureName;

    @SerializedName("signature_nation")
    @Nullable
    private ObjectAppearance signatureNation;

    @SerializedName("signature_club")
    @Nullable
    private ObjectAppearance signatureClub;

    @SerializedName("signature_league")
    @Nullable
    private ObjectAppearance signatureLeague;

    /**
     * The only String field. It holds the JSON year value as text, and it is null when absent.
     */
    @SerializedName("year")
    @Nullable
    private String year;

    @SerializedName("club_name")
    @Nullable
    private ObjectAppearance clubName;

    @SerializedName("nation_name")
    @Nullable
    private ObjectAppearance nationName;

    @SerializedName("league_name")
    @Nullable
    private ObjectAppearance leagueName;

    @SerializedName("loyalty")
    @Nullable
    private ObjectAppearance loyalty;

    /**
     * Five numbered play-style parts, read from play_style_1 through play_style_5.
     */
    @SerializedName("play_style_1")
    @Nullable
    private ObjectAppearance playStyle1;

    @SerializedName("play_style_2")
    @Nullable
    private ObjectAppearance playStyle2;

    @SerializedName("play_style_3")
    @Nullable
    private ObjectAppearance playStyle3;

    @SerializedName("play_style_4")
    @Nullable
    private ObjectAppearance playStyle4;

    @SerializedName("play_style_5")
    @Nullable
    private ObjectAppearance playStyle5;

    @SerializedName("f_owner")
    @Nullable
    private ObjectAppearance fOwner;

    /**
     * The toggle_ fields each map their own key and are kept separately from the plain part with a
     * similar name, such as height and toggle_height.
     */
    @SerializedName("toggled_chemistry")
    @Nullable
    private ObjectAppearance toggledChemistry;

    @SerializedName("toggle_height")
    @Nullable
    private ObjectAppearance toggleHeight;

    @SerializedName("toggle_foot")
    @Nullable
    private ObjectAppearance toggleFoot;

    @SerializedName("toggle_w_foot")
    @Nullable
    private ObjectAppearance toggleWFoot;

    @SerializedName("toggle_skills")
    @Nullable
    private ObjectAppearance toggleSkills;

    @SerializedName("toggle_chem_diamonds_club")
    @Nullable
    private ObjectAppearance toggleChemDiamondsClub;

    @SerializedName("toggle_chem_diamonds_league")
    @Nullable
    private ObjectAppearance toggleChemDiamondsLeague;

    @SerializedName("toggle_chem_diamonds_nation")
    @Nullable
    private ObjectAppearance toggleChemDiamondsNation;

    @SerializedName("toggle_league")
    @Nullable
    private ObjectAppearance toggleLeague;

    @SerializedName("toggle_club")
    @Nullable
    private ObjectAppearance toggleClub;

    @SerializedName("toggle_nation")
    @Nullable
    private ObjectAppearance toggleNation;

    @SerializedName("height")
    @Nullable
    private ObjectAppearance height;

    @SerializedName("foot")
    @Nullable
    private ObjectAppearance foot;

    @SerializedName("toggle_price")
    @Nullable
    private ObjectAppearance togglePrice;

    @SerializedName("toggle_club_name")
    @Nullable
    private ObjectAppearance toggleClubName;

    @SerializedName("toggle_league_name")
    @Nullable
    private ObjectAppearance toggleLeagueName;

    /**
     * Icon parts for the evo and evo expired states, both nullable.
     */
    @SerializedName("evo_icon")
    @Nullable
    private ObjectAppearance evoIcon;

    @SerializedName("evo_expired_icon")
    @Nullable
    private ObjectAppearance evoExpiredIcon;

    @SerializedName("player_special_image")
    @Nullable
    private ObjectAppearance playerSpecialImage;

    @SerializedName("featured_totw")
    @Nullable
    private ObjectAppearance featuredTotw;

    @SerializedName("toggle_nation_name")
    @Nullable
    private ObjectAppearance toggleNationName;

    @Nullable
    public ObjectAppearance getPlayStyle3() {
        return playStyle3;
    }

    @Nullable
    public ObjectAppearance getPlayStyle4() {
        return playStyle4;
    }

    @Nullable
    public ObjectAppearance getPlayStyle5() {
        return playStyle5;
    }

    /**
     * Returns the stored part, which is null when the JSON had no player_image key.
     */
    public ObjectAppearance getPlayerImage() {
        return playerImage;
    }

    @Nullable
    public ObjectAppearance getPlayerSpecialImage() {
        return playerSpecialImage;
    }

    public ObjectAppearance getPosition() {
        return position;
    }

    public ObjectAppearance getRating() {
        return rating;
    }

    @Nullable
    public ObjectAppearance getSignatureClub() {
        return signatureClub;
    }

    @Nullable
    public ObjectAppearance getSignatureLeague() {
        return signatureLeague;
    }

    @Nullable
    public ObjectAppearance getSignatureName() {
        return signatureName;
    }

    @Nullable
    public ObjectAppearance getSignatureNation() {
        return signatureNation;
    }

    @Nullable
    public ObjectAppearance getSkills() {
        return skills;
    }

    @Nullable
    public ObjectAppearance getStats() {
        return stats;
    }

    @Nullable
    public ObjectAppearance getWorkRate() {
        return workRate;
    }

    /**
     * Returns the year text as parsed, and null when the year key was missing.
     */
    public String getYear() {
        return year;
    }

    @Nullable
    public ObjectAppearance getPlayStyle1() {
        return playStyle1;
    }

    @Nullable
    public ObjectAppearance getPlayStyle2() {
        return playStyle2;
    }

    @Nullable
    public ObjectAppearance getFOwner() {
        return fOwner;
    }

    @Nullable
    public ObjectAppearance getWFoot() {
        return wFoot;
    }

    /**
     * Exactly one of the three nationFirst predicates is true for any value. For example, 1 makes
     * this true, 2 makes the secondary check true, and 0 or 3 make the default check true.
     */
    public boolean isNationFirstPrimary() {
        return nationFirst == 1;
    }

    public boolean isNationFirstDefault() {
        return nationFirst != 1 && nationFirst != 2;
    }

    public boolean isNationFirstSecondary() {
        return nationFirst == 2;
    }

    @Nullable
    public ObjectAppearance getAltPosition1() {
        return altPosition1;
    }

    @Nullable
    public ObjectAppearance getAltPosition2() {
        return altPosition2;
    }

    @Nullable
    public ObjectAppearance getAltPosition3() {
        return altPosition3;
    }

    @Nullable
    public ObjectAppearance getAltPositions() {
        return altPositions;
    }

    /**
     * Returns 0 when the JSON had no card_margin key.
     */
    public int getCardMargin() {
        return cardMargin;
    }

    @Nullable
    public ObjectAppearance getChemistry() {
        return chemistry;
    }

    public ObjectAppearance getClub() {
        return club;
    }

    @Nullable
    public ObjectAppearance getClubName() {
        return clubName;
    }

    @Nullable
    public ObjectAppearance getEvoExpiredIcon() {
        return evoExpiredIcon;
    }

    @Nullable
    public ObjectAppearance getEvoIcon() {
        return evoIcon;
    }

    @Nullable
    public ObjectAppearance getFeaturedTotw() {
        return featuredTotw;
    }

    @Nullable
    public ObjectAppearance getInfoChemistry() {
        return infoChemistry;
    }

    @Nullable
    public ObjectAppearance getLeague() {
        return league;
    }

    @Nullable
    public ObjectAppearance getLeagueName() {
        return leagueName;
    }

    @Nullable
    public ObjectAppearance getLine1() {
        return line1;
    }

    @Nullable
    public ObjectAppearance getLine2() {
        return line2;
    }

    @Nullable
    public ObjectAppearance getLine3() {
        return line3;
    }

    @Nullable
    public ObjectAppearance getLine4() {
        return line4;
    }

    @Nullable
    public ObjectAppearance getLine5() {
        return line5;
    }

    @Nullable
    public ObjectAppearance getLoyalty() {
        return loyalty;
    }

    public ObjectAppearance getName() {
        return name;
    }

    public ObjectAppearance getNation() {
        return nation;
    }

    @Nullable
    public ObjectAppearance getNationName() {
        return nationName;
    }

    @Nullable
    public ObjectAppearance getOverlay() {
        return overlay;
    }
}
