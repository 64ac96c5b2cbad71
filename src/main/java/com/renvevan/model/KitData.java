/*
 * Describes one kit asset as returned in JSON: its asset id and year, description, type, owning
 * club or country id, level, image and two colours. It passes this record between Android
 * components as a Parcelable. All ten fields are nullable strings, and the Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import lombok.Data;

import json.Exposed;
import com.google.gson.annotations.SerializedName;

@Data
public class KitData implements Parcelable{
    @Exposed
    @SerializedName("AssetID")
    @Nullable
    private String assetId;
    @Exposed
    @SerializedName("AssetYear")
    @Nullable
    private String assetYear;
    @Exposed
    @SerializedName("Description")
    @Nullable
    String description;
    @Exposed
    @SerializedName("Type")
    @Nullable
    String type;
    @Exposed
    @SerializedName("ClubID")
    @Nullable
    String clubId;
    @Exposed
    @SerializedName("CountryID")
    @Nullable
    String countryId;
    @Exposed
    @SerializedName("Level")
    @Nullable
    String level;
    @Exposed
    @SerializedName("Image")
    @Nullable
    String image;
    @Exposed
    @SerializedName("Colour")
    @Nullable
    String color;
    @Exposed
    @SerializedName("Colour2")
    @Nullable
    String color2;

    public KitData() {
    }


    /**
     * Parcel.readString returns null for a string that was written as null, so fields that were
     * absent in the JSON come back as null after a round trip rather than as empty text.
     */
    protected KitData(Parcel in) {
        assetId = in.readString();
        assetYear = in.readString();
        description = in.readString();
        type = in.readString();
        clubId = in.readString();
        countryId = in.readString();
        level = in.readString();
        image = in.readString();
        color = in.readString();
        color2 = in.readString();
    }

    public static final Creator<KitData> CREATOR = new Creator<KitData>() {
        @Override
        public KitData createFromParcel(Parcel in) {
            return new KitData(in);
        }

        @Override
        public KitData[] newArray(int size) {
            return new KitData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes defines the parcel layout, from assetId first to color2 tenth.
        parcel.writeString(assetId);
        parcel.writeString(assetYear);
        parcel.writeString(description);
        parcel.writeString(type);
        parcel.writeString(clubId);
        parcel.writeString(countryId);
        parcel.writeString(level);
        parcel.writeString(image);
        parcel.writeString(color);
        parcel.writeString(color2);
    }
}
