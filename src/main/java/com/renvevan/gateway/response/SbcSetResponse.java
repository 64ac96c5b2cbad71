package com.renvevan.gateway.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renvevan.model.PlatformPrice;
import com.renvevan.model.SbcCoinsReward;
import com.renvevan.model.SbcKitReward;
import com.renvevan.model.SbcPackReward;
import com.renvevan.model.SbcPlayerReward;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import app.core.LoanPlayerReward;
import x.im2;
import x.lh8;

@Getter
@EqualsAndHashCode
@ToString
public class SbcSetResponse implements Parcelable {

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

    @im2
    @lh8("id")
    private String id;

    @im2
    @lh8("name")
    private String name;

    @im2
    @lh8("description")
    private String description;

    @im2
    @lh8("reapeatable")
    private boolean repeatable;

    @im2
    @lh8("repeatabilityMode")
    @Nullable
    private String repeatabilityMode;

    @im2
    @lh8("repeats")
    @Nullable
    private Integer repeats;

    @im2
    @lh8("time_left")
    private String expiredDate;

    @im2
    @lh8("price")
    private PlatformPrice price;

    @im2
    @lh8("img")
    private String image;

    @im2
    @lh8("player_reward")
    @Nullable
    private SbcPlayerReward playerReward;

    @im2
    @lh8("coin_reward")
    @Nullable
    private SbcCoinsReward coinsReward;

    @im2
    @lh8("pack_reward")
    @Nullable
    private SbcPackReward packReward;

    @im2
    @lh8("kit_reward")
    @Nullable
    private SbcKitReward kitReward;

    @im2
    @lh8("challenge_count")
    @Nullable
    private Integer challengeCount;

    @im2
    @lh8("loan_player_reward")
    @Nullable
    private LoanPlayerReward loanPlayerReward;

    @im2
    @lh8("repeatableData")
    @Nullable
    private RepeatableData repeatableData;

    /**
     * True if any of the five reward kinds is present. Price and challengeCount do not count as
     * rewards.
     */
    public boolean hasRewards() {
        return playerReward != null
                || coinsReward != null
                || packReward != null
                || kitReward != null
                || loanPlayerReward != null;
    }

    /**
     * Every field except id keeps its default: null for objects and false for repeatable.
     */
    public SbcSetResponse(String id) {
        this.id = id;
    }

    /**
     * Fields other than id, name and image stay null, or false for repeatable.
     */
    public SbcSetResponse(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.repeatable ? 1 : 0);
        dest.writeParcelable(price, flags);
        dest.writeString(this.image);
        dest.writeParcelable(this.playerReward, flags);
        dest.writeParcelable(this.coinsReward, flags);
        dest.writeParcelable(this.packReward, flags);
        dest.writeParcelable(this.kitReward, flags);
        dest.writeString(repeatabilityMode);
        // A Parcel int cannot be null, so a missing repeat count is written as 0. It reads back as
        // 0, not null.
        dest.writeInt(repeats == null ? 0 : repeats);
        dest.writeParcelable(this.repeatableData, flags);
        dest.writeString(this.expiredDate);
        dest.writeValue(this.challengeCount);
        dest.writeValue(this.loanPlayerReward);
    }

    /**
     * Reads must follow writeToParcel's order one for one.
     */
    protected SbcSetResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.repeatable = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader so it can be instantiated. A
        // null written by writeParcelable reads back as null.
        this.price = in.readParcelable(PlatformPrice.class.getClassLoader());
        this.image = in.readString();
        this.playerReward = in.readParcelable(SbcPlayerReward.class.getClassLoader());
        this.coinsReward = in.readParcelable(SbcCoinsReward.class.getClassLoader());
        this.packReward = in.readParcelable(SbcPackReward.class.getClassLoader());
        this.kitReward = in.readParcelable(SbcKitReward.class.getClassLoader());
        this.repeatabilityMode = in.readString();
        this.repeats = in.readInt();
        this.repeatableData = in.readParcelable(RepeatableData.class.getClassLoader());
        this.expiredDate = in.readString();
        this.challengeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.loanPlayerReward = (LoanPlayerReward) in.readValue(LoanPlayerReward.class.getClassLoader());
    }
}
