/*
 * Holds a pack reward that Gson fills from JSON, with keys mapped by SerializedName, and parcels
 * it for passing between Android components. Lombok generates the accessors and the no-arg
 * constructor. writeToParcel and the Parcel constructor move all six fields in one shared order.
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
public class SbcPackReward implements Parcelable {

    @Expose
    @SerializedName("colorClass")
    private String colorClass;
    @Expose
    @SerializedName("card_img")
    private String image;
    @Expose
    @SerializedName("award_count")
    private Integer awardCount;
    @Expose
    @SerializedName("packName")
    private String packName;
    /**
     * The challenge count is held as a String, not a number, and is parceled with writeString.
     */
    @Expose
    @SerializedName("pack_chal_count")
    private String packChalCount;
    @Expose
    @SerializedName("pack_chal_name")
    private String packChalName;

    public static final Parcelable.Creator<SbcPackReward> CREATOR = new Parcelable.Creator<SbcPackReward>() {
        @Override
        public SbcPackReward createFromParcel(Parcel in) {
            return new SbcPackReward(in);
        }

        @Override
        public SbcPackReward[] newArray(int size) {
            return new SbcPackReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The constructor reads in this same order: two strings, an int, then three strings. Any
        // reordering here must also be made there.
        parcel.writeString(colorClass);
        parcel.writeString(image);
        parcel.writeInt(awardCount);
        parcel.writeString(packName);
        parcel.writeString(packChalCount);
        parcel.writeString(packChalName);
    }

    protected SbcPackReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        awardCount = in.readInt();
        packName = in.readString();
        packChalCount = in.readString();
        packChalName = in.readString();
    }
}
