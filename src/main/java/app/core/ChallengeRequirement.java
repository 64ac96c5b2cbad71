/*
 * Holds a challenge's label and requirement text, both nullable, which Gson fills from the "label"
 * and "requirement" JSON keys, and passes them between Android components as a Parcelable.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class ChallengeRequirement implements Parcelable {

    @Expose
    @SerializedName("label")
    @Nullable
    private String label;
    @Expose
    @SerializedName("requirement")
    @Nullable
    private String requirement;

    public ChallengeRequirement() {
    }

    public @Nullable
    String getLabel() {
        return label;
    }

    public @Nullable
    String getRequirement() {
        return requirement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.requirement);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, label then requirement;
     * swapping either side would put each value into the other field.
     */
    protected ChallengeRequirement(Parcel in) {
        this.label = in.readString();
        this.requirement = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, or arrays of them, from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ChallengeRequirement createFromParcel(Parcel source) {
            return new ChallengeRequirement(source);
        }

        @Override
        public ChallengeRequirement[] newArray(int size) {
            return new ChallengeRequirement[size];
        }
    };
}
