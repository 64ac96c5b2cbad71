/*
 * Represents one league option, taking its id and name from the league_id and league_name JSON
 * keys, and implements Parcelable so it can go into an Intent or a Bundle.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import json.Exposed;
import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FilterLeagueModel implements Parcelable {

    @SerializedName("league_id")
    @Exposed
    private String id;

    @SerializedName("league_name")
    @Exposed
    private String name;

    /**
     * The parcel stores two strings by position only, id first and then name, exactly as
     * writeToParcel emits them.
     */
    protected FilterLeagueModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<FilterLeagueModel> CREATOR = new Creator<FilterLeagueModel>() {
        @Override
        public FilterLeagueModel createFromParcel(Parcel in) {
            return new FilterLeagueModel(in);
        }

        @Override
        public FilterLeagueModel[] newArray(int size) {
            return new FilterLeagueModel[size];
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
