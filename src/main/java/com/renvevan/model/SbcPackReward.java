package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

import x.im2;
import x.lh8;

@Data
@NoArgsConstructor
public class SbcPackReward implements Parcelable {

    @im2
    @lh8("colorClass")
    private String colorClass;
    @im2
    @lh8("card_img")
    private String image;
    @im2
    @lh8("award_count")
    private Integer awardCount;
    @im2
    @lh8("packName")
    private String packName;
    @im2
    @lh8("pack_chal_count")
    private String packChalCount;
    @im2
    @lh8("pack_chal_name")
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

    /**
     * Six values are written in a fixed order that the constructor reads back one for one.
     * Changing one side alone shifts every later field. awardCount is unboxed here and must be
     * non-null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(colorClass);
        parcel.writeString(image);
        parcel.writeInt(awardCount);
        parcel.writeString(packName);
        parcel.writeString(packChalCount);
        parcel.writeString(packChalName);
    }

    /**
     * packChalCount stays a String on both sides. awardCount is read as an int, so it is never
     * null after unparcelling.
     */
    protected SbcPackReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        awardCount = in.readInt();
        packName = in.readString();
        packChalCount = in.readString();
        packChalName = in.readString();
    }
}
