/*
 * Holds one SBC set as Gson maps it from a JSON response, and carries it between Android
 * components as a Parcelable. Lombok supplies the getters, equality and toString. writeToParcel
 * flattens the object and the protected Parcel constructor rebuilds it. Both must handle the
 * fields in the same order, because a Parcel is read back by position. hasRewards lets callers ask
 * whether any reward object came with the set.
 */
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
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Getter
@EqualsAndHashCode
@ToString
public class SbcSetResponse implements Parcelable {

    /**
     * Android rebuilds instances through this creator: createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array whose slots all start as null.
     */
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

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("reapeatable")
    private boolean repeatable;

    @Expose
    @SerializedName("repeatabilityMode")
    @Nullable
    private String repeatabilityMode;

    @Expose
    @SerializedName("repeats")
    @Nullable
    private Integer repeats;

    @Expose
    @SerializedName("time_left")
    private String expiredDate;

    @Expose
    @SerializedName("price")
    private PlatformPrice price;

    @Expose
    @SerializedName("img")
    private String image;

    @Expose
    @SerializedName("player_reward")
    @Nullable
    private SbcPlayerReward playerReward;

    @Expose
    @SerializedName("coin_reward")
    @Nullable
    private SbcCoinsReward coinsReward;

    @Expose
    @SerializedName("pack_reward")
    @Nullable
    private SbcPackReward packReward;

    @Expose
    @SerializedName("kit_reward")
    @Nullable
    private SbcKitReward kitReward;

    @Expose
    @SerializedName("challenge_count")
    @Nullable
    private Integer challengeCount;

    @Expose
    @SerializedName("loan_player_reward")
    @Nullable
    private LoanPlayerReward loanPlayerReward;

    @Expose
    @SerializedName("repeatableData")
    @Nullable
    private RepeatableData repeatableData;

    /**
     * True when at least one of the five reward objects is present. challengeCount and
     * repeatableData are not checked, so a set that has only those returns false.
     */
    public boolean hasRewards() {
        return playerReward != null
                || coinsReward != null
                || packReward != null
                || kitReward != null
                || loanPlayerReward != null;
    }

    /**
     * Every field except id keeps its default, null for references and false for repeatable, so
     * hasRewards returns false for such an instance.
     */
    public SbcSetResponse(String id) {
        this.id = id;
    }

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
        // The order of writes here must match the order of reads in the Parcel constructor, so a
        // field that is added or moved has to change in both places at the same position.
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
        // Parcel has no null int, so a null repeats is written as 0 and reads back as the Integer
        // 0 rather than null.
        dest.writeInt(repeats == null ? 0 : repeats);
        dest.writeParcelable(this.repeatableData, flags);
        dest.writeString(this.expiredDate);
        // writeValue stores a type tag before the value, so a null challengeCount stays null after
        // the round trip, unlike repeats above.
        dest.writeValue(this.challengeCount);
        // writeValue accepts only types that Parcel knows, such as Parcelable or Serializable, and
        // throws for anything else, so LoanPlayerReward must be one of those.
        dest.writeValue(this.loanPlayerReward);
    }

    protected SbcSetResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.repeatable = in.readByte() != 0;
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
        // readValue returns null for a value that was written as null, so these casts also work
        // for absent values.
        this.challengeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.loanPlayerReward = (LoanPlayerReward) in.readValue(LoanPlayerReward.class.getClassLoader());
    }
}
