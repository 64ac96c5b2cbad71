/*
 * Holds one chemistry style read from JSON: a name, an image id, an id, six integer stat boosts
 * and a preferred-positions string. It can travel between Android components as a Parcelable.
 * CREATOR rebuilds instances through the Parcel constructor, which must read the ten fields in the
 * same order that writeToParcel writes them.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

import json.Exposed;
import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class ChemStyleModel implements Parcelable {

    @SerializedName("name")
    @Exposed
    private String name;

    @SerializedName("img")
    @Exposed
    private String imageId;

    @SerializedName("id")
    @Exposed
    private String id;

    /**
     * The boosts are boxed Integers, so when a JSON response leaves out a boost key, that field
     * stays null rather than 0.
     */
    @SerializedName("pac_boost")
    @Exposed
    private Integer pacBoost;

    @SerializedName("sho_boost")
    @Exposed
    private Integer shoBoost;

    @SerializedName("pas_boost")
    @Exposed
    private Integer pasBoost;

    @SerializedName("dri_boost")
    @Exposed
    private Integer driBoost;

    @SerializedName("def_boost")
    @Exposed
    private Integer defBoost;

    @SerializedName("phy_boost")
    @Exposed
    private Integer phyBoost;

    @SerializedName("preferred_positions")
    @Exposed
    private String preferredPositions;

    /**
     * Builds a placeholder style from only a name and an image: the id becomes "n/a", every boost
     * is 0 and the positions are empty, so getKey returns "n/a" and all boosts can be unboxed when
     * parcelled.
     */
    public ChemStyleModel(String name, String imageId) {
        this.name = name;
        this.imageId = imageId;
        this.id = "n/a";
        this.pacBoost = 0;
        this.shoBoost = 0;
        this.pasBoost = 0;
        this.driBoost = 0;
        this.defBoost = 0;
        this.phyBoost = 0;
        this.preferredPositions = "";
    }

    /**
     * The parcel has no field tags, so each read must match the position of the matching write;
     * swapping two reads would shift values silently, for example putting the shoBoost value into
     * pacBoost.
     */
    protected ChemStyleModel(Parcel in) {
        name = in.readString();
        imageId = in.readString();
        id = in.readString();
        pacBoost = in.readInt();
        shoBoost = in.readInt();
        pasBoost = in.readInt();
        driBoost = in.readInt();
        defBoost = in.readInt();
        phyBoost = in.readInt();
        preferredPositions = in.readString();
    }

    /**
     * Android calls this to rebuild a single ChemStyleModel or an array of them from a Parcel, for
     * example one that was put into an Intent extra or a Bundle.
     */
    public static final Creator<ChemStyleModel> CREATOR = new Creator<ChemStyleModel>() {
        @Override
        public ChemStyleModel createFromParcel(Parcel in) {
            return new ChemStyleModel(in);
        }

        @Override
        public ChemStyleModel[] newArray(int size) {
            return new ChemStyleModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(imageId);
        parcel.writeString(id);
        // writeInt unboxes each Integer boost, so every boost must be non-null when this runs; the
        // two-argument constructor ensures that, and the no-argument constructor does not.
        parcel.writeInt(pacBoost);
        parcel.writeInt(shoBoost);
        parcel.writeInt(pasBoost);
        parcel.writeInt(driBoost);
        parcel.writeInt(defBoost);
        parcel.writeInt(phyBoost);
        parcel.writeString(preferredPositions);
    }

    /** The style's key, its id. */
    public String getKey() {
        return id;
    }
}
