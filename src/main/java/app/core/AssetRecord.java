/*
 * Holds one asset entry as Gson maps it from JSON: each field takes the value of the JSON key
 * named in its @SerializedName annotation, and @Expose marks the field for Gson instances built to
 * handle only exposed fields.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetRecord {

    @SerializedName("AssetID")
    @Expose
    private String assetId;

    @SerializedName("AssetYear")
    @Expose
    private String assetYear;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("ClubID")
    @Expose
    private String clubId;

    @SerializedName("LeagueID")
    @Expose
    private String leagueId;

    @SerializedName("CountryID")
    @Expose
    private String countryId;

    @SerializedName("Level")
    @Expose
    private String level;

    @SerializedName("Image")
    @Expose
    private String image;

    @SerializedName("Colour")
    @Expose
    private String colour;

    /**
     * Typed as Object rather than String, so Gson keeps whatever JSON value arrives under
     * "Colour2", such as null, a string or a nested object, without a fixed type.
     */
    @SerializedName("Colour2")
    @Expose
    private Object colour2;

    @SerializedName("likes")
    @Expose
    private String likes;

    @SerializedName("totalUp")
    @Expose
    private String totalUp;

    @SerializedName("totalDown")
    @Expose
    private String totalDown;
}
