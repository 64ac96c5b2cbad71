/*
 * Model for one squad-building challenge: its name, description, ids, image, price, the optional
 * rewards of each kind and a list of requirement strings. Gson fills it from JSON, and it is sent
 * across components as a Parcelable. The Parcel constructor and writeToParcel must list the fields
 * in the same order. Equality and hashing use only challengeId, so parsed instances and id-only
 * ones match.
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

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.core.LoanPlayerReward;

@ToString
public class SbcChallengeResponse implements Parcelable {
    @Expose
    @SerializedName("name")
    @Getter
    private String name;

    @Expose
    @SerializedName("description")
    @Getter
    private String description;

    @Expose
    @SerializedName("setId")
    @Getter
    private Long setId;

    @Getter
    @Expose
    @SerializedName("challengeId")
    private Long challengeId;

    @Expose
    @SerializedName("repeatable")
    @Getter
    private boolean repeatable;

    @Getter
    @Expose
    @SerializedName("img")
    private String image;

    @Expose
    @SerializedName("price")
    @Getter
    private PlatformPrice price;

    /**
     * Each reward field is optional; a challenge may carry none, one or several of them.
     */
    @Getter
    @Expose
    @SerializedName("player_reward")
    @Nullable
    private SbcPlayerReward playerReward;

    @Getter
    @Expose
    @SerializedName("coin_reward")
    @Nullable
    private SbcCoinsReward coinsReward;

    @Getter
    @Expose
    @SerializedName("pack_reward")
    @Nullable
    private SbcPackReward packReward;

    @Getter
    @Expose
    @SerializedName("kit_reward")
    @Nullable
    private SbcKitReward kitReward;

    /**
     * Plain strings as the server sends them; may be absent, which hasRequirements checks.
     */
    @Getter
    @Expose
    @SerializedName("reqs")
    private List<String> requirements;

    @Getter
    @Expose
    @SerializedName("loan_player_reward")
    @Nullable
    private LoanPlayerReward loanPlayerReward;

    protected SbcChallengeResponse(Parcel in) {
        name = in.readString();
        description = in.readString();
        // A null setId was written as 0, so it comes back as 0 rather than null.
        setId = in.readLong();
        challengeId = in.readLong();
        repeatable = in.readByte() != 0;
        // Nested Parcelables are read with their own class loaders, so their CREATORs can be
        // found; a null written by writeParcelable reads back as null.
        price = in.readParcelable(PlatformPrice.class.getClassLoader());
        playerReward = in.readParcelable(SbcPlayerReward.class.getClassLoader());
        coinsReward = in.readParcelable(SbcCoinsReward.class.getClassLoader());
        packReward = in.readParcelable(SbcPackReward.class.getClassLoader());
        kitReward = in.readParcelable(SbcKitReward.class.getClassLoader());
        // The list is created first because readList fills an existing list.
        requirements = new ArrayList<>();
        in.readList(requirements, String.class.getClassLoader());
        image = in.readString();
        // readValue restores the type tag written by writeValue, so a null reward comes back as
        // null.
        loanPlayerReward = (LoanPlayerReward) in.readValue(LoanPlayerReward.class.getClassLoader());
    }

    public static final Creator<SbcChallengeResponse> CREATOR = new Creator<SbcChallengeResponse>() {
        @Override
        public SbcChallengeResponse createFromParcel(Parcel in) {
            return new SbcChallengeResponse(in);
        }

        @Override
        public SbcChallengeResponse[] newArray(int size) {
            return new SbcChallengeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        // setId is nullable; it is written as 0 when absent.
        dest.writeLong(setId != null ? setId : 0);
        dest.writeLong(challengeId);
        dest.writeInt(repeatable ? 1 : 0);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(playerReward, flags);
        dest.writeParcelable(coinsReward, flags);
        dest.writeParcelable(packReward, flags);
        dest.writeParcelable(kitReward, flags);
        // Written after the reward Parcelables and before image, matching the read order.
        dest.writeList(requirements);
        dest.writeString(image);
        // writeValue records the value's type with it, which readValue needs to rebuild it.
        dest.writeValue(loanPlayerReward);
    }

    /**
     * Two instances are equal when their challengeIds are equal; the other fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SbcChallengeResponse sbcChallengeResponse = (SbcChallengeResponse) obj;
        // A null id is never equal to another instance, even one whose id is also null; only the
        // same reference is.
        if (this.challengeId == null) {
            return false;
        }
        return challengeId.equals(sbcChallengeResponse.challengeId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal objects hash alike; null ids hash to 0.
        return challengeId != null ? challengeId.hashCode() : 0;
    }

    /**
     * Because equals and hashCode look only at challengeId, an instance built here matches a fully
     * parsed one with the same id, for example in a list or set lookup.
     */
    public SbcChallengeResponse(Long challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * False when the list is null or empty.
     */
    public boolean hasRequirements() {
        return requirements != null && !requirements.isEmpty();
    }
}
