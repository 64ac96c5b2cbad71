package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class SbcPlayerReward implements Parcelable {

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
    @SerializedName("playerData")
    private SearchPlayer playerData;

    public static final Parcelable.Creator<SbcPlayerReward> CREATOR = new Parcelable.Creator<SbcPlayerReward>() {
        @Override
        public SbcPlayerReward createFromParcel(Parcel in) {
            return new SbcPlayerReward(in);
        }

        @Override
        public SbcPlayerReward[] newArray(int size) {
            return new SbcPlayerReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor. awardCount is written as a value so that null is kept.
     * A null playerData is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(colorClass);
        parcel.writeString(image);
        parcel.writeValue(awardCount);
        parcel.writeParcelable(playerData, flags);
    }

    protected SbcPlayerReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        awardCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // SearchPlayer's class loader is needed to rebuild the nested object. A null marker reads
        // back as null.
        playerData = in.readParcelable(SearchPlayer.class.getClassLoader());
    }

    public SearchPlayer getPlayer() {
        return playerData;
    }

    /** How many of the player are awarded; 0 when not given. */
    public int getCount() {
        return awardCount == null ? 0 : awardCount;
    }

    /** The image of the awarded card. */
    public String getRewardDetails() {
        return image;
    }

}
