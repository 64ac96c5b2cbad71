/*
 * Holds a coin reward that Gson fills from JSON and that travels between Android components as a
 * Parcelable. Through SbcReward it gives its image and its amount as text.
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

/**
 * The coins an SBC set or challenge awards: the coin image and the amount.
 */
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class CoinReward implements SbcReward, Parcelable {

    @SerializedName("img")
    @Expose
    private String image;

    @SerializedName("award_value")
    @Expose
    private Long awardValue;

    @SerializedName("coins_chal_position")
    @Expose
    private String challengePosition;

    protected CoinReward(Parcel in) {
        image = in.readString();
        // The class loader lets readValue rebuild the boxed Long, and a null written by writeValue
        // comes back as null.
        awardValue = (Long) in.readValue(Long.class.getClassLoader());
        challengePosition = in.readString();
    }

    public static final Creator<CoinReward> CREATOR = new Creator<CoinReward>() {
        @Override
        public CoinReward createFromParcel(Parcel in) {
            return new CoinReward(in);
        }

        @Override
        public CoinReward[] newArray(int size) {
            return new CoinReward[size];
        }
    };

    @Override
    public String getImageUrl() {
        return image;
    }

    @Override
    public String getQuantity() {
        // A missing amount gives null rather than the text "null"; an amount of 1500 gives "1500".
        return awardValue != null ? String.valueOf(awardValue) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(image);
        // writeValue is used instead of writeLong because awardValue is a boxed Long that may be
        // null.
        dest.writeValue(awardValue);
        dest.writeString(challengePosition);
    }
}
