/*
 * Gson model for a manager card that maps JSON keys to id, asset, name, country, league, level and
 * negotiation fields. The card URL, rarity id and two bitmaps have no serialized names and are set
 * locally. Lombok generates the remaining accessors, toString, equals and hashCode, plus
 * no-argument and all-fields constructors, next to two explicit constructors of twelve and seven
 * values.
 */
package com.renvevan.model.not_obfuscated;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class Manager {
    @Expose
    @SerializedName("ID")
    @Nullable
    @Getter
    @Setter
    String id;
    @Expose
    @SerializedName("AssetID")
    @Nullable
    @Getter
    @Setter
    String assetId;
    @Expose
    @SerializedName("FirstName")
    @Nullable
    @Getter
    @Setter
    String firstName;
    @Expose
    @SerializedName("LastName")
    @Nullable
    @Getter
    @Setter
    String lastName;
    @Expose
    @SerializedName("CountryID")
    @Nullable
    @Getter
    @Setter
    String countryId;
    @Expose
    @SerializedName("Level")
    @Nullable
    @Getter
    @Setter
    String level;
    @Expose
    @SerializedName("league_name")
    @Nullable
    @Getter
    @Setter
    String leagueName;
    @Expose
    @SerializedName("league_id")
    @Nullable
    @Getter
    @Setter
    String leagueId;
    @Expose
    @SerializedName("country_name")
    @Nullable
    @Getter
    @Setter
    String countryName;
    /**
     * The JSON key Negotiation is stored in the field contracts.
     */
    @Expose
    @SerializedName("Negotiation")
    @Nullable
    @Getter
    @Setter
    String contracts;
    @Getter
    @Setter
    String cardUrl;
    /**
     * Lombok names the accessors after the field, giving getGetItemRarityId and
     * setGetItemRarityId.
     */
    @Getter
    @Setter
    String getItemRarityId;
    private Bitmap leagueBitmap;
    private Bitmap countryBitmap;

    public Manager(@Nullable String id, @Nullable String assetId, @Nullable String firstName, @Nullable String lastName, @Nullable String countryId, @Nullable String level, @Nullable String leagueName, @Nullable String leagueId, @Nullable String countryName, @Nullable String contracts, @Nullable String cardUrl, @Nullable String getItemRarityId) {
        this.id = id;
        this.assetId = assetId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryId = countryId;
        this.level = level;
        this.leagueName = leagueName;
        this.leagueId = leagueId;
        this.countryName = countryName;
        this.contracts = contracts;
        this.cardUrl = cardUrl;
        this.getItemRarityId = getItemRarityId;
    }

    /**
     * The short form leaves firstName, level, leagueName, countryName and contracts null.
     */
    public Manager(@Nullable String id, @Nullable String assetId, @Nullable String lastName, @Nullable String countryId, @Nullable String leagueId, @Nullable String cardUrl, @Nullable String getItemRarityId) {
        this.id = id;
        this.assetId = assetId;
        this.lastName = lastName;
        this.countryId = countryId;
        this.leagueId = leagueId;
        this.cardUrl = cardUrl;
        this.getItemRarityId = getItemRarityId;
    }

    /**
     * Replaces Lombok's getter and falls back to assetId; for example, a null id with assetId
     * "123" returns "123", and both null returns null.
     */
    public String getId() {
        if (id != null) {
            return id;
        } else {
            return assetId;
        }
    }

    public void setLeagueBitmap(Bitmap leagueBitmap) {
        this.leagueBitmap = leagueBitmap;
    }

    public void setCountryBitmap(Bitmap countryBitmap) {
        this.countryBitmap = countryBitmap;
    }

    public Bitmap getLeagueBitmap() {
        return leagueBitmap;
    }

    public Bitmap getCountryBitmap() {
        return countryBitmap;
    }
}
