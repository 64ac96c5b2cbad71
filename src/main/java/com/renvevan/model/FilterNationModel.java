/*
 * Models one nation choice whose id and name come from the country_id and country_name JSON keys,
 * and flattens both strings into a Parcel for Android component transfer.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import json.Exposed;
import com.google.gson.annotations.SerializedName;

/**
 * The all-arguments constructor follows field declaration order, so a call passes the id before
 * the name.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FilterNationModel implements Parcelable {
    @SerializedName("country_id")
    @Exposed
    private String id;

    @SerializedName("country_name")
    @Exposed
    private String name;

    /**
     * Must stay in step with writeToParcel: the first string read is the id and the second is the
     * name.
     */
    protected FilterNationModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<FilterNationModel> CREATOR = new Creator<FilterNationModel>() {
        @Override
        public FilterNationModel createFromParcel(Parcel in) {
            return new FilterNationModel(in);
        }

        @Override
        public FilterNationModel[] newArray(int size) {
            return new FilterNationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
    }
}
