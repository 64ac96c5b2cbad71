package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * What an upgrade costs: coins and points, as the server writes them ("0" or null for none).
 */
@Getter
public class UpgradePrice {

    @SerializedName("coins")
    @Expose
    private String coins;

    @SerializedName("points")
    @Expose
    private String points;
}
