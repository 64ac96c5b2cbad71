/*
 * Gson model of one player review as parsed from JSON. Nearly every field is a string, including
 * the ratings and counts, so callers must parse any numbers themselves. Only likes, note, totalUp
 * and totalDown have setters; every other field keeps the value Gson gave it. Keys absent from the
 * JSON leave string fields null and likes at 0.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerReview {
    public String getTotalUp() {
        return totalUp;
    }

    public String getUsername() {
        return username;
    }

    public String getValueStar() {
        return valueStar;
    }

    /**
     * One of four mutators; every other field can only change through Gson.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTotalDown(String totalDown) {
        this.totalDown = totalDown;
    }

    public void setTotalUp(String totalUp) {
        this.totalUp = totalUp;
    }

    public String getAssists() {
        return assists;
    }

    public String getChemistryStyle() {
        return chemistryStyle;
    }

    public String getCons() {
        return cons;
    }

    public String getDefendingRating() {
        return defendingRating;
    }

    public String getDribblingRating() {
        return dribblingRating;
    }

    public String getFormation() {
        return formation;
    }

    public String getGameChangerStar() {
        return gameChangerStar;
    }

    public String getGames() {
        return games;
    }

    public String getGoals() {
        return goals;
    }

    public String getImportValidated() {
        return importValidated;
    }

    public String getInserted() {
        return inserted;
    }

    public int getLikes() {
        return likes;
    }

    public String getOverallStar() {
        return overallStar;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPaceRating() {
        return paceRating;
    }

    public String getPhysicalRating() {
        return physicalRating;
    }

    public String getPlayerFullName() {
        return playerFullName;
    }

    public String getNote() {
        return note;
    }

    public String getPosition() {
        return position;
    }

    public String getPros() {
        return pros;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getText() {
        return text;
    }

    public String getShootingRating() {
        return shootingRating;
    }

    public String getPassingRating() {
        return passingRating;
    }

    public String getStaminaStar() {
        return staminaStar;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalDown() {
        return totalDown;
    }

    @SerializedName("review_id")
    @Expose
    private String reviewId;

    /**
     * Gson matches key names case-sensitively, so these keys must be "PID" and, below,
     * "Player_Fullname" exactly.
     */
    @SerializedName("PID")
    @Expose
    private String playerId;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("review_text")
    @Expose
    private String text;


    @SerializedName("pros")
    @Expose
    private String pros;
    @SerializedName("cons")
    @Expose
    private String cons;

    /**
     * The six attribute ratings arrive as strings, not numbers.
     */
    @SerializedName("pac_rating")
    @Expose
    private String paceRating;
    @SerializedName("sho_rating")
    @Expose
    private String shootingRating;
    @SerializedName("pas_rating")
    @Expose
    private String passingRating;
    @SerializedName("dri_rating")
    @Expose
    private String dribblingRating;
    @SerializedName("def_rating")
    @Expose
    private String defendingRating;
    @SerializedName("phy_rating")
    @Expose
    private String physicalRating;

    /**
     * The star scores are strings too; no range is enforced here.
     */
    @SerializedName("overall_star")
    @Expose
    private String overallStar;

    @SerializedName("valueformoney_star")
    @Expose
    private String valueStar;
    @SerializedName("gamechanger_star")
    @Expose
    private String gameChangerStar;
    @SerializedName("stamina_star")
    @Expose
    private String staminaStar;
    @SerializedName("chemistrystyle")
    @Expose
    private String chemistryStyle;

    @SerializedName("formation")
    @Expose
    private String formation;
    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("games")
    @Expose
    private String games;
    @SerializedName("goals")
    @Expose
    private String goals;
    @SerializedName("assists")
    @Expose
    private String assists;

    @SerializedName("import_validated")
    @Expose
    private String importValidated;

    /**
     * The vote totals are strings, while likes is an int.
     */
    @SerializedName("total_up")
    @Expose
    private String totalUp;
    @SerializedName("total_down")
    @Expose
    private String totalDown;

    @SerializedName("inserted")
    @Expose
    private String inserted;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("Player_Fullname")
    @Expose
    private String playerFullName;

    /**
     * As a primitive int, likes becomes 0 when the key is missing.
     */
    @SerializedName("likes")
    @Expose
    private int likes;
    private String note;

}
