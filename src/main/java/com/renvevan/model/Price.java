/*
 * Carries a player's price fields as a Parcelable so they can be passed between Android
 * components. writeToParcel and the Parcel constructor move the seven declared strings in one
 * fixed order. Lombok supplies the accessors and the no-arg constructor, and equals and hashCode
 * leave out PlayerPrice's state.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;
import app.core.PlayerPrice;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@lombok.EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class Price extends PlayerPrice implements Parcelable {

    private String playerId;
    private String lcPrice;
    private String lcPrice2;
    private String lcPrice3;
    private String lcPrice4;
    private String lcPrice5;
    private String updatedOn;

    /**
     * Rebuilds a Price through the protected Parcel constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the fields declared here are written, none from PlayerPrice. The constructor reads
        // them back in this same order.
        parcel.writeString(playerId);
        parcel.writeString(lcPrice);
        parcel.writeString(lcPrice2);
        parcel.writeString(lcPrice3);
        parcel.writeString(lcPrice4);
        parcel.writeString(lcPrice5);
        parcel.writeString(updatedOn);
    }

    protected Price(Parcel in) {
        this.playerId = in.readString();
        this.lcPrice = in.readString();
        this.lcPrice2 = in.readString();
        this.lcPrice3 = in.readString();
        this.lcPrice4 = in.readString();
        this.lcPrice5 = in.readString();
        this.updatedOn = in.readString();
    }
}
