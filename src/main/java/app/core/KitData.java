/*
 * Holds one kit's ten optional text fields, mapped from JSON keys by Gson annotations and passed
 * between Android components as a Parcelable. Lombok supplies getters, equals, hashCode and
 * toString over the fields. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must list the fields in exactly the same order.
 */
package app.core;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;

@Getter
@EqualsAndHashCode
@ToString
public class KitData implements Parcelable {

    @Nullable
    @Expose
    @SerializedName(value = "AssetID")
    private String assetId;

    @Nullable
    @Expose
    @SerializedName(value = "AssetYear")
    private String assetYear;

    @Nullable
    @Expose
    @SerializedName(value = "Description")
    String description;

    @Nullable
    @Expose
    @SerializedName(value = "Type")
    String type;

    @Nullable
    @Expose
    @SerializedName(value = "ClubID")
    String clubId;

    @Nullable
    @Expose
    @SerializedName(value = "CountryID")
    String countryId;

    @Nullable
    @Expose
    @SerializedName(value = "Level")
    String level;

    @Nullable
    @Expose
    @SerializedName(value = "Image")
    String image;

    @Nullable
    @Expose
    @SerializedName(value = "Colour")
    String color;

    @Nullable
    @Expose
    @SerializedName(value = "Colour2")
    String color2;

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Matches the read order in KitData(Parcel). A field added in one place must go into the
        // same slot in the other.
        parcel.writeString(this.assetId);
        parcel.writeString(this.assetYear);
        parcel.writeString(this.description);
        parcel.writeString(this.type);
        parcel.writeString(this.clubId);
        parcel.writeString(this.countryId);
        parcel.writeString(this.level);
        parcel.writeString(this.image);
        parcel.writeString(this.color);
        parcel.writeString(this.color2);
    }

    /**
     * Factory Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<KitData> CREATOR = new Creator<KitData>() {
        @Override
        public KitData createFromParcel(Parcel in) {
            return new KitData(in);
        }

        @Override
        public KitData[] newArray(int size) {
            return new KitData[size];
        }
    };

    protected KitData(Parcel in) {
        assetId = in.readString();
        assetYear = in.readString();
        description = in.readString();
        type = in.readString();
        clubId = in.readString();
        countryId = in.readString();
        level = in.readString();
        image = in.readString();
        color = in.readString();
        color2 = in.readString();
    }

    /**
     * Leaves every field null.
     */
    public  KitData(){

    }

}
