package app.core;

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

    @JsonName("url")
    @ApiField
    private String url;

    @JsonName("fallbackUrl")
    @ApiField
    private String fallbackUrl;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("rating")
    @ApiField
    private String rating;

    @JsonName("ratingBadgeType")
    @ApiField
    private String ratingBadgeType;

    @JsonName("score")
    @ApiField
    private String score;

    @JsonName("priceText")
    @ApiField
    private String priceText;

    @JsonName("changeText")
    @ApiField
    private String changeText;

    @JsonName("clubName")
    @ApiField
    private String clubName;

    @JsonName("clubShortName")
    @ApiField
    private String clubShortName;

    @JsonName("clubVersion")
    @ApiField
    private String clubVersion;

    @JsonName("clubImageUrl")
    @ApiField
    private String clubImageUrl;

    @JsonName("nationName")
    @ApiField
    private String nationName;

    @JsonName("nationImageUrl")
    @ApiField
    private String nationImageUrl;

    @JsonName("value")
    @ApiField
    private String value;
}
