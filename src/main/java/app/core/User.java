package app.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
public class User {
    @SerializedName("userID")
    @ApiField
    String id;

    @SerializedName("j_token")
    @ApiField
    String token;

    @SerializedName("username")
    @ApiField
    String username;

    @SerializedName("avatar")
    @ApiField
    @Nullable
    String avatar;

    /**
     * Boxed and without a generated setter, so it is set only by deserialization and reads as null
     * when the key is missing.
     */
    @SerializedName("login_status")
    @Setter(AccessLevel.NONE)
    @ApiField
    Boolean loginStatus;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("login_time")
    @ApiField
    long loginTime;
    @SerializedName("avatarBackground")
    @ApiField
    @Nullable
    String avatarBackground;

    @SerializedName("favoriteNation")
    @ApiField
    @Nullable
    String favoriteNation;
    @SerializedName("favoriteClub")
    @ApiField
    @Nullable
    String favoriteClub;
    @SerializedName("level")
    @ApiField
    @Nullable
    Integer level;
    @SerializedName("loginStreak")
    @ApiField
    @Nullable
    Integer loginStreak;
    @SerializedName("xp")
    @ApiField
    @Nullable
    Integer xp;
    @SerializedName("xpForNextLevel")
    @ApiField
    @Nullable
    Integer xpForNextLevel;

    @SerializedName("playerCardId")
    @ApiField
    @Nullable
    String playerCardId;
    @SerializedName("playerCardYear")
    @ApiField
    @Nullable
    String playerCardYear;
    @SerializedName("itemRarityId")
    @ApiField
    @Nullable
    String itemRarityId;
    @SerializedName("itemRarityYear")
    @ApiField
    @Nullable
    String itemRarityYear;
    @SerializedName("clubId")
    @ApiField
    @Nullable
    String clubId;
    @SerializedName("clubYear")
    @ApiField
    @Nullable
    String clubYear;
    @SerializedName("nationId")
    @ApiField
    @Nullable
    String nationId;
    /**
     * The account's e-mail and the id the push service knows the user by; both are read when the
     * push subscription is linked to the account.
     */
    @SerializedName("email")
    @ApiField
    @Nullable
    String email;
    @SerializedName("externalUserId")
    @ApiField
    @Nullable
    String externalUserId;

    /**
     * Not annotated, so it is filled only through setUserBadges; null until set.
     */
    private List<NamedImage> userBadges = null;

    /**
     * Written by hand, so Lombok does not generate its own setter for this field.
     */
    public void setUserBadges(List<NamedImage> userBadges) {
        this.userBadges = userBadges;
    }

    /**
     * The platform the account's requests are made for: the one chosen in the app (ps, xbox, pc).
     */
    public String getPlatform() {
        return com.renvevan.FbApplication.getDataController().getPlatform();
    }

    /**
     * The session the app's requests are signed with: the user's token.
     */
    public String getSessionId() {
        return token;
    }
}
