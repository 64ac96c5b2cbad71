/*
 * Holds one SBC challenge read from JSON by Gson and moves it between screens through a Parcel.
 * Several getters are aliases: getTitle returns name, getImageUrl and getIconUrl both return
 * image, and the bullet, text and requirement getters and their has-checks all read the one reqs
 * list. Writing and reading the parcel go field by field in a single fixed order, each single
 * reward passing through its own Parcelable.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renvevan.model.PlatformPrice;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * One challenge of an SBC set, as the challenge lists return it, passed between screens as a
 * Parcelable. The requirement texts ("reqs") serve both the bullet and the text requirement
 * views. Only the fields written in writeToParcel survive a round trip; the reward lists, the
 * requirement group and the required score come back null.
 */
@Getter
public class ChallengeData implements Parcelable {
    /**
     * Boxed, so a challenge without an id keeps null rather than zero; writeValue and readValue
     * carry that null through the parcel.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("setId")
    @Expose
    private Long setId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("repeatable")
    @Expose
    private boolean repeatable;
    @SerializedName("img")
    @Expose
    private String image;
    /**
     * Per-platform price; restored with PlatformPrice's class loader so the nested Parcelable can
     * be rebuilt.
     */
    @SerializedName("price")
    @Expose
    private PlatformPrice price;
    @SerializedName("reqs")
    @Expose
    private List<String> requirements;
    @SerializedName("requirementGroup")
    @Expose
    @Nullable
    private RequirementGroup requirementGroup;
    @SerializedName("requiredScore")
    @Expose
    @Nullable
    private RequiredScore requiredScore;
    /**
     * Single-reward fields, separate from the list forms below; of these, itemReward and
     * otherReward are not written to the parcel either, so they also come back null.
     */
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
    @SerializedName("loan_player_reward")
    @Expose
    @Nullable
    private LoanPlayerReward loanPlayerReward;
    @SerializedName("item_reward")
    @Expose
    @Nullable
    private ItemReward itemReward;
    @SerializedName("other_reward")
    @Expose
    @Nullable
    private OtherReward otherReward;
    @SerializedName("player_rewards")
    @Expose
    @Nullable
    private List<PlayerReward> playerRewards;
    @SerializedName("coin_rewards")
    @Expose
    @Nullable
    private List<CoinReward> coinRewards;
    @SerializedName("pack_rewards")
    @Expose
    @Nullable
    private List<PackReward> packRewards;
    @SerializedName("item_rewards")
    @Expose
    @Nullable
    private List<ItemReward> itemRewards;
    @SerializedName("other_rewards")
    @Expose
    @Nullable
    private List<OtherReward> otherRewards;

    /**
     * Only the id is set; used where a challenge is referenced by id alone.
     */
    public ChallengeData(Long id) {
        // Every other field keeps its default, null objects and lists and repeatable false, so
        // hasRequirements returns false for such an instance.
        this.id = id;
    }

    public Long getChallengeId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public String getImageUrl() {
        return image;
    }

    public String getIconUrl() {
        return image;
    }

    public CoinReward getCoinReward() {
        return coinsReward;
    }

    public List<String> getBullets() {
        return requirements;
    }

    public List<String> getBulletTexts() {
        return requirements;
    }

    public List<String> getTextRequirements() {
        return requirements;
    }

    /**
     * False for both a null and an empty list, so callers can decide whether to show requirements
     * without null-checking getBullets first.
     */
    public boolean hasRequirements() {
        return requirements != null && !requirements.isEmpty();
    }

    public boolean hasBullets() {
        return hasRequirements();
    }

    public boolean isBulletsEnabled() {
        return hasRequirements();
    }

    public boolean hasTextRequirements() {
        return hasRequirements();
    }

    /**
     * Structured requirements (label and value pairs), shown instead of the texts when present.
     */
    @Getter
    public static class RequirementGroup {
        @SerializedName("requirements")
        @Expose
        private List<ChallengeRequirement> requirements;
    }

    /**
     * The score a squad needs to complete the challenge.
     */
    @Getter
    public static class RequiredScore {
        @SerializedName("score")
        @Expose
        private int score;
    }

    protected ChallengeData(Parcel in) {
        // Reads must mirror writeToParcel exactly; a new field needs its write and its read at the
        // same position in both, or every later field is read from the wrong bytes.
        id = (Long) in.readValue(Long.class.getClassLoader());
        setId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        repeatable = in.readByte() != 0;
        image = in.readString();
        price = in.readParcelable(PlatformPrice.class.getClassLoader());
        // readStringList fills a list it is handed, so one is created first; a null list written
        // by writeStringList comes back empty, which hasRequirements treats the same as null.
        requirements = new ArrayList<>();
        in.readStringList(requirements);
        playerReward = in.readParcelable(PlayerReward.class.getClassLoader());
        coinsReward = in.readParcelable(CoinReward.class.getClassLoader());
        packReward = in.readParcelable(PackReward.class.getClassLoader());
        kitReward = in.readParcelable(SbcKitReward.class.getClassLoader());
        loanPlayerReward = in.readParcelable(LoanPlayerReward.class.getClassLoader());
    }

    /**
     * The flags are passed unchanged to every nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in ChallengeData(Parcel).
        dest.writeValue(id);
        dest.writeValue(setId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeByte((byte) (repeatable ? 1 : 0));
        dest.writeString(image);
        dest.writeParcelable(price, flags);
        dest.writeStringList(requirements);
        dest.writeParcelable(playerReward, flags);
        dest.writeParcelable(coinsReward, flags);
        dest.writeParcelable(packReward, flags);
        dest.writeParcelable(kitReward, flags);
        dest.writeParcelable(loanPlayerReward, flags);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are held.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a ChallengeData from a Parcel;
     * newArray serves typed array creation.
     */
    public static final Creator<ChallengeData> CREATOR = new Creator<ChallengeData>() {
        @Override
        public ChallengeData createFromParcel(Parcel in) {
            return new ChallengeData(in);
        }

        @Override
        public ChallengeData[] newArray(int size) {
            return new ChallengeData[size];
        }
    };
}
