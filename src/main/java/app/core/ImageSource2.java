package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A player image with its fallback, as the market index rows and the comment tag suggestions
 * carry it, together with what those rows show beside it: name, rating and its badge, score,
 * price and change texts, and the club and nation with their images.
 */
@Getter
@Setter
public class ImageSource2 {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("fallbackUrl")
    @Expose
    private String fallbackUrl;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("ratingBadgeType")
    @Expose
    private String ratingBadgeType;

    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("priceText")
    @Expose
    private String priceText;

    @SerializedName("changeText")
    @Expose
    private String changeText;

    @SerializedName("clubName")
    @Expose
    private String clubName;

    @SerializedName("clubShortName")
    @Expose
    private String clubShortName;

    @SerializedName("clubVersion")
    @Expose
    private String clubVersion;

    @SerializedName("clubImageUrl")
    @Expose
    private String clubImageUrl;

    @SerializedName("nationName")
    @Expose
    private String nationName;

    @SerializedName("nationImageUrl")
    @Expose
    private String nationImageUrl;

    @SerializedName("value")
    @Expose
    private String value;
}
