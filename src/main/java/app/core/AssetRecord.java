package app.core;

/**
 * Fields are filled only by JSON mapping under the keys shown. Counts are kept as strings, and
 * Colour2 is typed Object so any JSON value fits.
 */
public class AssetRecord {

    @JsonKey("AssetID")
    @ApiField
    private String assetId;

    @JsonKey("AssetYear")
    @ApiField
    private String assetYear;

    @JsonKey("Description")
    @ApiField
    private String description;

    @JsonKey("Type")
    @ApiField
    private String type;

    @JsonKey("ClubID")
    @ApiField
    private String clubId;

    @JsonKey("LeagueID")
    @ApiField
    private String leagueId;

    @JsonKey("CountryID")
    @ApiField
    private String countryId;

    @JsonKey("Level")
    @ApiField
    private String level;

    @JsonKey("Image")
    @ApiField
    private String image;

    @JsonKey("Colour")
    @ApiField
    private String colour;

    @JsonKey("Colour2")
    @ApiField
    private Object colour2;

    @JsonKey("likes")
    @ApiField
    private String likes;

    @JsonKey("totalUp")
    @ApiField
    private String totalUp;

    @JsonKey("totalDown")
    @ApiField
    private String totalDown;
}
