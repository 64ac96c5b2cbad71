/*
 * Gson model of a player record. Each exposed field maps one JSON key and stays null when that key
 * is missing. Lombok adds getters and a constructor that takes every field in declaration order.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class PlayerData {

    @Expose
    @SerializedName("man_level")
    @Nullable
    private String manLevel;
    @Expose
    @SerializedName("country_id")
    @Nullable
    private String countryId;
    @Expose
    @SerializedName("id")
    @Nullable
    private String playerId;
    @Expose
    @SerializedName("first_name")
    @Nullable
    private String firstName;
    @Expose
    @SerializedName("last_name")
    @Nullable
    private String lastName;
    @Expose
    @SerializedName("league")
    @Nullable
    private String league;
    @Expose
    @SerializedName("cardUrl")
    @Nullable
    private String cardUrl;
    /**
     * The JSON key differs from the field name, so renaming one without the other breaks the
     * mapping.
     */
    @Expose
    @SerializedName("getItemRarityId")
    @Nullable
    private String itemRarityId;
}
