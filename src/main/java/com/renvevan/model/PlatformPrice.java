/*
 * Holds one price per platform (xbox, ps and pc) as strings taken from JSON, and passes the three
 * together between Android components as a Parcelable.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

import json.Exposed;
import com.google.gson.annotations.SerializedName;

@Data
public class PlatformPrice implements Parcelable {
    @Exposed
    @SerializedName("xbox")
    private String xboxPrice;

    @Exposed
    @SerializedName("ps")
    private String psPrice;

    @Exposed
    @SerializedName("pc")
    private String pcPrice;

    protected PlatformPrice(Parcel in) {
        xboxPrice = in.readString();
        psPrice = in.readString();
        pcPrice = in.readString();
    }

    public static final Creator<PlatformPrice> CREATOR = new Creator<PlatformPrice>() {
        @Override
        public PlatformPrice createFromParcel(Parcel in) {
            return new PlatformPrice(in);
        }

        @Override
        public PlatformPrice[] newArray(int size) {
            return new PlatformPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The prices stay strings throughout and nothing parses them, so any formatting from the
        // JSON is kept as it is.
        parcel.writeString(xboxPrice);
        parcel.writeString(psPrice);
        parcel.writeString(pcPrice);
    }
}
