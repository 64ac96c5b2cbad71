package app.core;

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
    @jpb("id")
    @r24
    private Long id;
    @jpb("setId")
    @r24
    private Long setId;
    @jpb("name")
    @r24
    private String name;
    @jpb("description")
    @r24
    private String description;
    @jpb("repeatable")
    @r24
    private boolean repeatable;
    @jpb("img")
    @r24
    private String image;
    @jpb("price")
    @r24
    private PlatformPrice price;
    @jpb("reqs")
    @r24
    private List<String> requirements;
    @jpb("requirementGroup")
    @r24
    @Nullable
    private RequirementGroup requirementGroup;
    @jpb("requiredScore")
    @r24
    @Nullable
    private RequiredScore requiredScore;
    @jpb("player_reward")
    @r24
    @Nullable
    private PlayerReward playerReward;
    @jpb("coin_reward")
    @r24
    @Nullable
    private CoinReward coinsReward;
    @jpb("pack_reward")
    @r24
    @Nullable
    private PackReward packReward;
    @jpb("kit_reward")
    @r24
    @Nullable
    private SbcKitReward kitReward;
    @jpb("loan_player_reward")
    @r24
    @Nullable
    private LoanPlayerReward loanPlayerReward;
    @jpb("item_reward")
    @r24
    @Nullable
    private ItemReward itemReward;
    @jpb("other_reward")
    @r24
    @Nullable
    private OtherReward otherReward;
    @jpb("player_rewards")
    @r24
    @Nullable
    private List<PlayerReward> playerRewards;
    @jpb("coin_rewards")
    @r24
    @Nullable
    private List<CoinReward> coinRewards;
    @jpb("pack_rewards")
    @r24
    @Nullable
    private List<PackReward> packRewards;
    @jpb("item_rewards")
    @r24
    @Nullable
    private List<ItemReward> itemRewards;
    @jpb("other_rewards")
    @r24
    @Nullable
    private List<OtherReward> otherRewards;

    /**
     * Only the id is set; used where a challenge is referenced by id alone.
     */
    public ChallengeData(Long id) {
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
        @jpb("requirements")
        @r24
        private List<ChallengeRequirement> requirements;
    }

    /**
     * The score a squad needs to complete the challenge.
     */
    @Getter
    public static class RequiredScore {
        @jpb("score")
        @r24
        private int score;
    }

    protected ChallengeData(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        setId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        repeatable = in.readByte() != 0;
        image = in.readString();
        price = in.readParcelable(PlatformPrice.class.getClassLoader());
        requirements = new ArrayList<>();
        in.readStringList(requirements);
        playerReward = in.readParcelable(PlayerReward.class.getClassLoader());
        coinsReward = in.readParcelable(CoinReward.class.getClassLoader());
        packReward = in.readParcelable(PackReward.class.getClassLoader());
        kitReward = in.readParcelable(SbcKitReward.class.getClassLoader());
        loanPlayerReward = in.readParcelable(LoanPlayerReward.class.getClassLoader());
    }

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
        return 0;
    }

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
