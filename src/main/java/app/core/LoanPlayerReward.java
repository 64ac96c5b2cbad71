/*
 * Parsed from JSON by Gson, exposed through the SbcReward accessors and passed between components
 * as a Parcelable. The Parcel constructor and writeToParcel must keep the same field order,
 * because a Parcel is read back by position.
 */
package app.core;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A loan player an SBC set or challenge awards: the player, its card image, how many are given
 * and the loan badge (the matches the loan lasts).
 */
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class LoanPlayerReward implements SbcReward, Parcelable {

    @SerializedName("colorClass")
    @Expose
    private String colorClass;

    @SerializedName("card_img")
    @Expose
    private String image;

    @SerializedName("award_count")
    @Expose
    private Integer awardCount;

    @SerializedName("loanBadge")
    @Expose
    private String loanBadge;

    @SerializedName("player")
    @Expose
    private SearchPlayer player;

    protected LoanPlayerReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        // The count is written with writeValue, so a null Integer survives the round trip and
        // comes back as null.
        awardCount = (Integer) in.readValue(Integer.class.getClassLoader());
        loanBadge = in.readString();
        // A player written as null by writeParcelable is read back as null.
        player = in.readParcelable(SearchPlayer.class.getClassLoader());
    }

    public static final Creator<LoanPlayerReward> CREATOR = new Creator<LoanPlayerReward>() {
        @Override
        public LoanPlayerReward createFromParcel(Parcel in) {
            return new LoanPlayerReward(in);
        }

        @Override
        public LoanPlayerReward[] newArray(int size) {
            return new LoanPlayerReward[size];
        }
    };

    @Override
    public String getImageUrl() {
        return image;
    }

    @Override
    public String getName() {
        // Null when the reward has no player.
        return player != null ? player.getPlayerName() : null;
    }

    @Override
    public String getQuantity() {
        // A count of 2 gives "2"; a missing count gives null rather than the text "null".
        return awardCount != null ? String.valueOf(awardCount) : null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(colorClass);
        dest.writeString(image);
        dest.writeValue(awardCount);
        dest.writeString(loanBadge);
        dest.writeParcelable(player, flags);
    }
}
