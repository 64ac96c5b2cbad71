/*
 * Holds a kit reward that Gson fills from JSON and passes between components as a Parcelable.
 * Lombok generates the accessors, while getName, getAmount and getType return the description,
 * award count and colour class under the names a reward row reads. writeToParcel and the Parcel
 * constructor move the five fields in one order, with kitData nested as its own Parcelable.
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
public class SbcKitReward implements Parcelable {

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
    @SerializedName("kitData")
    private KitData kitData;
    @Expose
    @SerializedName("kit_description")
    private String description;

    /** The kit's name, as the reward row shows it: its description. */
    public String getName() {
        return description;
    }

    /** How many the reward gives. */
    public Integer getAmount() {
        return awardCount;
    }

    /** The kind of reward the row shows: its colour class. */
    public String getType() {
        return colorClass;
    }

    public static final Parcelable.Creator<SbcKitReward> CREATOR = new Parcelable.Creator<SbcKitReward>() {
        @Override
        public SbcKitReward createFromParcel(Parcel in) {
            return new SbcKitReward(in);
        }

        @Override
        public SbcKitReward[] newArray(int size) {
            return new SbcKitReward[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(colorClass);
        parcel.writeString(image);
        parcel.writeInt(awardCount);
        // kitData is written as a nested Parcelable, and the constructor reads it back with
        // KitData's class loader so that its CREATOR can be found.
        parcel.writeParcelable(kitData, flags);
        parcel.writeString(description);
    }

    /**
     * Reads must follow writeToParcel's order exactly: colour class, image, count, kit data, then
     * description.
     */
    protected SbcKitReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        awardCount = in.readInt();
        kitData = in.readParcelable(KitData.class.getClassLoader());
        description = in.readString();
    }
}
