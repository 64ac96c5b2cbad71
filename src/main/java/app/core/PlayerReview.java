package app.core;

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
     * likes, note, totalUp and totalDown are the only fields with setters.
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

    @JsonName("review_id")
    @ApiField
    private String reviewId;

    /**
     * The JSON key is upper-case "PID" and must match exactly.
     */
    @JsonName("PID")
    @ApiField
    private String playerId;

    @JsonName("title")
    @ApiField
    private String title;
    @JsonName("review_text")
    @ApiField
    private String text;


    @JsonName("pros")
    @ApiField
    private String pros;
    @JsonName("cons")
    @ApiField
    private String cons;

    @JsonName("pac_rating")
    @ApiField
    private String paceRating;
    @JsonName("sho_rating")
    @ApiField
    private String shootingRating;
    @JsonName("pas_rating")
    @ApiField
    private String passingRating;
    @JsonName("dri_rating")
    @ApiField
    private String dribblingRating;
    @JsonName("def_rating")
    @ApiField
    private String defendingRating;
    @JsonName("phy_rating")
    @ApiField
    private String physicalRating;

    @JsonName("overall_star")
    @ApiField
    private String overallStar;

    @JsonName("valueformoney_star")
    @ApiField
    private String valueStar;
    @JsonName("gamechanger_star")
    @ApiField
    private String gameChangerStar;
    @JsonName("stamina_star")
    @ApiField
    private String staminaStar;
    @JsonName("chemistrystyle")
    @ApiField
    private String chemistryStyle;

    @JsonName("formation")
    @ApiField
    private String formation;
    @JsonName("position")
    @ApiField
    private String position;

    @JsonName("games")
    @ApiField
    private String games;
    @JsonName("goals")
    @ApiField
    private String goals;
    @JsonName("assists")
    @ApiField
    private String assists;

    @JsonName("import_validated")
    @ApiField
    private String importValidated;

    @JsonName("total_up")
    @ApiField
    private String totalUp;
    @JsonName("total_down")
    @ApiField
    private String totalDown;

    @JsonName("inserted")
    @ApiField
    private String inserted;
    @JsonName("username")
    @ApiField
    private String username;
    /**
     * This key is mixed-case "Player_Fullname" and must match exactly.
     */
    @JsonName("Player_Fullname")
    @ApiField
    private String playerFullName;

    /**
     * If the parser never sets likes, it stays at the Java default of 0.
     */
    @JsonName("likes")
    @ApiField
    private int likes;
    /**
     * note has no JSON mapping, so it holds only what setNote stores.
     */
    private String note;

}
