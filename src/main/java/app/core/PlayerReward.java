/*
 * Gson fills the reward from JSON, and Parcelable carries it between Android components. The
 * Parcel constructor must read the fields in the same order writeToParcel writes them: colorClass,
 * image, awardCount, loanBadge, player. The SbcReward getters expose the image, the count as text
 * and the player's name in the shape all rewards share.
 */
package app.core;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A player an SBC set or challenge awards: the player, its card image, how many are given and,
 * for a loan, its badge.
 */
@Getter
@NoArgsConstructor
public class PlayerReward extends TypeCarrier implements SbcReward, Parcelable {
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

    /** The reward's caption as an objective shows it; not kept in a parcel. */
    @SerializedName("title")
    @Expose
    private String title;

    protected PlayerReward(Parcel in) {
        colorClass = in.readString();
        image = in.readString();
        // readValue pairs with writeValue, so a null awardCount survives the parcel instead of
        // becoming a number.
        awardCount = (Integer) in.readValue(Integer.class.getClassLoader());
        loanBadge = in.readString();
        // The SearchPlayer class loader lets the player be rebuilt; a null player written by
        // writeParcelable reads back as null.
        player = in.readParcelable(SearchPlayer.class.getClassLoader());
    }

    public static final Creator<PlayerReward> CREATOR = new Creator<PlayerReward>() {
        @Override
        public PlayerReward createFromParcel(Parcel in) {
            return new PlayerReward(in);
        }

        @Override
        public PlayerReward[] newArray(int size) {
            return new PlayerReward[size];
        }
    };

    @Override
    public String getImageUrl() {
        return image;
    }

    @Override
    public String getQuantity() {
        // A count of 3 gives "3"; a missing count gives null, not "0".
        return awardCount != null ? String.valueOf(awardCount) : null;
    }

    @Override
    public String getName() {
        // Without a player there is no name, so this returns null.
        return player != null ? player.getPlayerName() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read, at the same position, in the Parcel
        // constructor.
        dest.writeString(colorClass);
        dest.writeString(image);
        dest.writeValue(awardCount);
        dest.writeString(loanBadge);
        dest.writeParcelable(player, flags);
    }
}
