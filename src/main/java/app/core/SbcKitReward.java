/*
 * Describes a kit reward. Gson reads it from JSON by the serialized names, and Lombok supplies
 * getters, equality, toString and a no-argument constructor. It is Parcelable so it can travel
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order: colorClass, image, awardCount, kitData, description. Changing one without the other
 * misreads every later field.
 */
package app.core;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class SbcKitReward implements Parcelable {
    @SerializedName("colorClass")
    @Expose
    private String colorClass;


    @SerializedName("card_img")
    @Expose
    private String image;


    @SerializedName("award_count")
    @Expose
    private Integer awardCount;


    @SerializedName("kitData")
    @Expose
    private KitData kitData;


    @SerializedName("kit_description")
    @Expose
    private String description;

    protected SbcKitReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        // readValue pairs with writeValue, which stores a type tag, so a null awardCount survives
        // the round trip.
        awardCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // KitData must itself be Parcelable, and its class loader is used to rebuild it.
        kitData = in.readParcelable(KitData.class.getClassLoader());
        description = in.readString();
    }

    public static final Creator<SbcKitReward> CREATOR = new Creator<SbcKitReward>() {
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
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(colorClass);
        dest.writeString(image);
        dest.writeValue(awardCount);
        dest.writeParcelable(kitData, flags);
        dest.writeString(description);
    }
}
