/*
 * Holds one scanned player. Full name, rating, retrieval status, id and suggestions come from JSON
 * through Gson. ratingValue and the profile fields (club, nationality, league, position, card type
 * and the rest) are filled through setters afterwards. toPlayerModel copies the card fields into a
 * fresh PlayerInformationData. RatingComparator sorts players on ratingValue.
 */
package app.core;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScannedPlayer {


    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("retrieval_status")
    @Expose
    private String retrievalStatus;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Stays null when the JSON has no suggestions key, since Gson leaves missing fields at their
     * default.
     */
    @SerializedName("suggestions")
    @Expose
    private List<String> suggestions;

    /**
     * Kept apart from the string rating; it is null until setRatingValue is called.
     */
    private Integer ratingValue;

    /**
     * Club through foot carry no SerializedName or Expose annotation and are filled through the
     * setters below.
     */
    private String club;
    private String nationality;
    private String league;
    private String position;
    private String cardType;
    private String height;
    private String weight;
    private String age;
    private String foot;
    /**
     * Defaults to false and is copied into the player model by toPlayerModel.
     */
    private boolean isFavourite;


    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getClub() {
        return club;
    }

    /**
     * Builds a new PlayerInformationData on each call. The card id also names its image;
     * retrievalStatus, ratingValue, suggestions, height, weight, age and foot are not copied into it.
     */
    public PlayerInformationData toPlayerModel(){
        PlayerInformationData data = new PlayerInformationData();
        data.setId(this.id);
        data.setPlayerName(this.fullName);
        data.setPlayerImage(this.id);
        data.setRareType(this.cardType);
        data.setPlayerRating(this.rating);
        data.setPlayerPosition(this.position);
        data.setClub(this.club);
        data.setLeague(this.league);
        data.setNation(this.nationality);
        data.setFavourite(this.isFavourite);
        return data;
    }


    /**
     * Boxed, so it returns null until a value is set.
     */
    public Integer getRatingValue() {
        return ratingValue;
    }

    public String getRating() {
        return rating;
    }

    public String getRetrievalStatus() {
        return retrievalStatus;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getSuggestions() {
        return suggestions;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRatingValue(Integer ratingValue) {
        this.ratingValue = ratingValue;
    }

    public void setRetrievalStatus(String retrievalStatus) {
        this.retrievalStatus = retrievalStatus;
    }
}
