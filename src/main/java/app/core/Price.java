/*
 * Holds one set or challenge price per platform as text, filled by Gson from the ps, xbox and pc
 * fields or by the constructor, and passed between Android components as a Parcelable. toString
 * reads the user's platform from the data controller on each call, so the same object can show a
 * different value after the platform changes.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvevan.FbApplication;

/**
 * The price of an SBC set or challenge on each platform, as the server writes it (whole coins as
 * text). Its text is the price on the user's platform.
 */
public class Price implements Parcelable {
    @SerializedName("ps")
    @Expose
    private String psPrice;
    @SerializedName("xbox")
    @Expose
    private String xboxPrice;
    @SerializedName("pc")
    @Expose
    private String pcPrice;

    public Price(String psPrice, String xboxPrice, String pcPrice) {
        this.psPrice = psPrice;
        this.xboxPrice = xboxPrice;
        this.pcPrice = pcPrice;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them (ps, xbox, pc); changing only
     * one of the two orders swaps platform prices.
     */
    protected Price(Parcel in) {
        psPrice = in.readString();
        xboxPrice = in.readString();
        pcPrice = in.readString();
    }

    public String getPsPrice() {
        return psPrice;
    }

    public String getXboxPrice() {
        return xboxPrice;
    }

    /**
     * Returns the same field as getXboxPrice.
     */
    public String getXbPrice() {
        return xboxPrice;
    }

    public String getPcPrice() {
        return pcPrice;
    }

    /**
     * The price on the user's platform: Xbox, PC (and Stadia), else PlayStation.
     */
    @Override
    public String toString() {
        String platform = FbApplication.getDataController().getPlatform();
        if ("XB".equalsIgnoreCase(platform) || "XBOX".equalsIgnoreCase(platform)) {
            // String.valueOf gives the text "null" when this price is missing.
            return String.valueOf(xboxPrice);
        }
        if ("PC".equalsIgnoreCase(platform) || "STADIA".equalsIgnoreCase(platform)) {
            return String.valueOf(pcPrice);
        }
        // Any other platform, including a null one, falls back to the PlayStation price.
        return String.valueOf(psPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(psPrice);
        dest.writeString(xboxPrice);
        dest.writeString(pcPrice);
    }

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
}
