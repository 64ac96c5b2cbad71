/*
 * A pack reward that Gson fills from JSON and that Android passes around as a Parcelable. The
 * Parcel constructor reads the seven fields in exactly the order writeToParcel writes them, so the
 * two must change together. getQuantity prefers the numeric award count over the quantity text.
 */
package app.core;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A pack an SBC set, challenge or squad battles tier awards: its name, design, card image and how
 * many are given.
 */
@Getter
@Setter
@NoArgsConstructor
public class PackReward implements SbcReward, Parcelable {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("untradeable")
    @Expose
    private String untradeable;
    @SerializedName("design")
    @Expose
    private String design;
    @SerializedName("packName")
    @Expose
    private String name;
    @SerializedName("card_img")
    @Expose
    private String image;
    @SerializedName("award_count")
    @Expose
    private Integer awardCount;

    /**
     * Builds a reward without an image or award count, so getImageUrl returns null and getQuantity
     * falls back to quantity.
     */
    public PackReward(String name, String design, String description, String quantity, String untradeable) {
        this.name = name;
        this.design = design;
        this.description = description;
        this.quantity = quantity;
        this.untradeable = untradeable;
    }

    protected PackReward(Parcel in) {
        description = in.readString();
        quantity = in.readString();
        untradeable = in.readString();
        design = in.readString();
        name = in.readString();
        image = in.readString();
        // readValue, paired with writeValue, brings a null award count back as null.
        awardCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<PackReward> CREATOR = new Creator<PackReward>() {
        @Override
        public PackReward createFromParcel(Parcel in) {
            return new PackReward(in);
        }

        @Override
        public PackReward[] newArray(int size) {
            return new PackReward[size];
        }
    };

    /**
     * Returns the "packName" JSON value, which Lombok also exposes as getName.
     */
    public String getPackName() {
        return name;
    }

    @Override
    public String getImageUrl() {
        return image;
    }

    /**
     * The number of packs: the award count from SBC data, else the quantity text.
     */
    @Override
    public String getQuantity() {
        // For example, an awardCount of 3 gives "3"; with a null awardCount, a quantity of "2" is
        // returned unchanged.
        return awardCount != null ? String.valueOf(awardCount) : quantity;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(quantity);
        dest.writeString(untradeable);
        dest.writeString(design);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeValue(awardCount);
    }
}
