/*
 * Holds a coin reward that Gson fills from JSON, with keys mapped by SerializedName, and carries
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * image, awardValue and coinsChalPosition in the same order.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class SbcCoinsReward implements Parcelable {

    @Expose
    @SerializedName("img")
    private String image;
    @Expose
    @SerializedName("award_value")
    private Integer awardValue;
    @Expose
    @SerializedName("coins_chal_position")
    private String coinsChalPosition;

    public static final Parcelable.Creator<SbcCoinsReward> CREATOR = new Parcelable.Creator<SbcCoinsReward>() {
        @Override
        public SbcCoinsReward createFromParcel(Parcel in) {
            return new SbcCoinsReward(in);
        }

        @Override
        public SbcCoinsReward[] newArray(int size) {
            return new SbcCoinsReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The constructor reads in this order: string, int, string. Changing one side without the
        // other shifts every later field.
        parcel.writeString(image);
        parcel.writeInt(awardValue);
        parcel.writeString(coinsChalPosition);
    }

    protected SbcCoinsReward(Parcel in) {
        image = in.readString();
        awardValue = in.readInt();
        coinsChalPosition = in.readString();
    }
}
