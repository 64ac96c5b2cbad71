/*
 * Carries one club entry, its id and name taken from the club_id and club_name JSON keys, and
 * makes it Parcelable so it can be passed between Android components.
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
public class FilterClubModel implements Parcelable {

    @SerializedName("club_id")
    @Exposed
    private String id;

    @SerializedName("club_name")
    @Exposed
    private String name;

    /**
     * Reads id and then name, mirroring writeToParcel; both orders must change together or the two
     * strings arrive swapped.
     */
    protected FilterClubModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<FilterClubModel> CREATOR = new Creator<FilterClubModel>() {
        @Override
        public FilterClubModel createFromParcel(Parcel in) {
            return new FilterClubModel(in);
        }

        @Override
        public FilterClubModel[] newArray(int size) {
            return new FilterClubModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
    }
}
