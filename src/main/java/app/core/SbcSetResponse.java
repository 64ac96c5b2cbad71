/*
 * Gson maps the set's JSON keys onto its fields. Lombok generates getters, equals, hashCode and
 * toString from those fields. Extra accessors give other names for the same data: three expiry
 * getters return the same string, and each reward field is also offered as a list of one or as
 * null. Parcelable support writes and reads fields in one fixed order, and the two halves must
 * stay aligned.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Response model for one set, read from keyed data and passed between components as a Parcelable.
 * Only the fields written in writeToParcel survive a round trip.
 */
@Getter
@EqualsAndHashCode
@ToString
public class SbcSetResponse implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The key is matched exactly as spelled here, so changing it would stop this flag from being
     * read.
     */
    @SerializedName("reapeatable")
    @Expose
    private boolean repeatable;
    @SerializedName("repeatabilityMode")
    @Expose
    @Nullable
    private String repeatabilityMode;
    @SerializedName("repeats")
    @Expose
    @Nullable
    private Integer repeats;
    /**
     * Lombok still generates getExpiredDate for this field. The three explicit getters below
     * return this same value under other names.
     */
    @SerializedName("time_left")
    @Expose
    private String expiredDate;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("img")
    @Expose
    private String image;
    @SerializedName("player_reward")
    @Expose
    @Nullable
    private PlayerReward playerReward;
    @SerializedName("coin_reward")
    @Expose
    @Nullable
    private CoinReward coinsReward;
    @SerializedName("pack_reward")
    @Expose
    @Nullable
    private PackReward packReward;
    @SerializedName("kit_reward")
    @Expose
    @Nullable
    private SbcKitReward kitReward;
    @SerializedName("challenge_count")
    @Expose
    @Nullable
    private Integer challengeCount;
    @SerializedName("loan_player_reward")
    @Expose
    @Nullable
    private LoanPlayerReward loanPlayerReward;
    @SerializedName("repeatableData")
    @Expose
    @Nullable
    private RepeatLimit repeatableData;
    @SerializedName("streamlined")
    @Expose
    @Nullable
    private Streamlined streamlined;
    @SerializedName("category")
    @Expose
    @Nullable
    private String categoryInfo;

    /**
     * Leaves every field other than id, name and image at null or false.
     */
    public SbcSetResponse(String id, String name, String image) {
        super();
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public boolean hasAnyReward() {
        // Counts only the five reward fields; price is not a reward here.
        return playerReward != null || coinsReward != null || packReward != null || kitReward != null || loanPlayerReward != null;
    }

    /**
     * The time left as the server words it (the "time_left" key).
     */
    public String getTimeLeft() {
        return expiredDate;
    }

    public String getExpires() {
        return expiredDate;
    }

    public String getExpiryDate() {
        return expiredDate;
    }

    public CoinReward getCoinReward() {
        return coinsReward;
    }

    public RepeatLimit getRepeatLimit() {
        return repeatableData;
    }

    /**
     * The item score a streamlined set asks for; null for other sets.
     */
    public Streamlined getRequiredSquadScore() {
        return streamlined;
    }

    /**
     * The rewards grouped as the details popup lists them; a group without a reward is null.
     */
    public List<PlayerReward> getItemRewards() {
        // Each of these list getters wraps its single reward in an immutable list of one, or
        // returns null when that reward is absent, never an empty list.
        return playerReward == null ? null : Collections.singletonList(playerReward);
    }

    public List<CoinReward> getCoinRewards() {
        return coinsReward == null ? null : Collections.singletonList(coinsReward);
    }

    public List<PackReward> getPackRewards() {
        return packReward == null ? null : Collections.singletonList(packReward);
    }

    public List<SbcKitReward> getKitRewards() {
        return kitReward == null ? null : Collections.singletonList(kitReward);
    }

    public List<LoanPlayerReward> getExtraRewards() {
        return loanPlayerReward == null ? null : Collections.singletonList(loanPlayerReward);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in exactly this order, so adding, removing or moving
        // a write needs the same change there.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.repeatable ? 1 : 0);
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.image);
        dest.writeParcelable(this.playerReward, flags);
        dest.writeParcelable(this.coinsReward, flags);
        dest.writeParcelable(this.packReward, flags);
        dest.writeParcelable(this.kitReward, flags);
        dest.writeString(repeatabilityMode);
        // A null repeats is written as 0 and so comes back as 0 rather than null after a round
        // trip.
        dest.writeInt(repeats == null ? 0 : repeats);
        dest.writeParcelable(repeatableData, flags);
        dest.writeParcelable(streamlined, flags);
        dest.writeString(this.expiredDate);
        // writeValue keeps a null challengeCount null, unlike repeats above. categoryInfo is never
        // written and is null on the receiving side.
        dest.writeValue(this.challengeCount);
        dest.writeValue(this.loanPlayerReward);
    }

    public SbcSetResponse(String id) {
        this.id = id;
    }

    /**
     * Reads in the same order as writeToParcel. Each Parcelable field uses its own class loader so
     * the nested type can be recreated.
     */
    protected SbcSetResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.repeatable = in.readByte() != 0;
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.image = in.readString();
        this.playerReward = in.readParcelable(PlayerReward.class.getClassLoader());
        this.coinsReward = in.readParcelable(CoinReward.class.getClassLoader());
        this.packReward = in.readParcelable(PackReward.class.getClassLoader());
        kitReward = in.readParcelable(SbcKitReward.class.getClassLoader());
        repeatabilityMode = in.readString();
        repeats = in.readInt();
        repeatableData = in.readParcelable(RepeatLimit.class.getClassLoader());
        streamlined = in.readParcelable(Streamlined.class.getClassLoader());
        this.expiredDate = in.readString();
        this.challengeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.loanPlayerReward = (LoanPlayerReward) in.readValue(LoanPlayerReward.class.getClassLoader());
    }

    public static final Parcelable.Creator<SbcSetResponse> CREATOR = new Parcelable.Creator<SbcSetResponse>() {
        @Override
        public SbcSetResponse createFromParcel(Parcel source) {
            return new SbcSetResponse(source);
        }

        @Override
        public SbcSetResponse[] newArray(int size) {
            return new SbcSetResponse[size];
        }
    };
}
