/*
 * Model for a card version filter option, read from JSON through Gson and passed between
 * components as a Parcelable. Lombok generates the getters, the one setter, toString, and equals
 * and hashCode over all four fields.
 */
package com.renvevan.gateway.response;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ToString
@EqualsAndHashCode
public class FilterCardVersionModel implements Parcelable {

    @Expose
    @SerializedName("get")
    @Getter
    private String id;

    @Expose
    @SerializedName("version_name")
    @Getter
    private String name;

    @Expose
    @SerializedName("img")
    @Getter
    @Setter
    private String image;

    /**
     * Has no Gson annotations, so it is set only through its setter; it is not written to the
     * parcel.
     */
    @Getter
    @Setter
    private String rareTypeId;

    /**
     * Builds an option directly, without JSON; rareTypeId stays null.
     */
    public FilterCardVersionModel(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public static final Parcelable.Creator<FilterCardVersionModel> CREATOR = new Parcelable.Creator<FilterCardVersionModel>() {
        @Override
        public FilterCardVersionModel createFromParcel(Parcel source) {
            return new FilterCardVersionModel(source);
        }

        @Override
        public FilterCardVersionModel[] newArray(int size) {
            return new FilterCardVersionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only id, name and image, in this order; the Parcel constructor must read them in
        // the same order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; rareTypeId comes back null.
     */
    protected FilterCardVersionModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
    }
}
