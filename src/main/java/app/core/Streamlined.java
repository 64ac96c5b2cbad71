/*
 * Carries a streamlined SBC set's required score, read by Gson and passed between Android
 * components as a Parcelable.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The solver data of a streamlined SBC set: the item score it asks for.
 */
public class Streamlined implements Parcelable {
    @SerializedName("score")
    @Expose
    private Float score;

    /**
     * Only called by CREATOR, and it must read the values in the order writeToParcel writes them.
     */
    protected Streamlined(Parcel in) {
        // readValue pairs with writeValue below, so a null score survives the round trip.
        score = (Float) in.readValue(Float.class.getClassLoader());
    }

    public Float getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(score);
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel.
     */
    public static final Creator<Streamlined> CREATOR = new Creator<Streamlined>() {
        @Override
        public Streamlined createFromParcel(Parcel in) {
            return new Streamlined(in);
        }

        @Override
        public Streamlined[] newArray(int size) {
            return new Streamlined[size];
        }
    };
}
