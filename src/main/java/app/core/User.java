package app.core;

import com.google.gson.annotations.Expose;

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
    @Expose
    String id;

    @SerializedName("j_token")
    @Expose
    String token;

    @SerializedName("username")
    @Expose
    String username;

    @SerializedName("avatar")
    @Expose
    @Nullable
    String avatar;

    /**
     * Boxed and without a generated setter, so it is set only by deserialization and reads as null
     * when the key is missing.
     */
    @SerializedName("login_status")
    @Setter(AccessLevel.NONE)
    @Expose
    Boolean loginStatus;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("login_time")
    @Expose
    long loginTime;
    @SerializedName("avatarBackground")
    @Expose
    @Nullable
    String avatarBackground;

    @SerializedName("favoriteNation")
    @Expose
    @Nullable
    String favoriteNation;
    @SerializedName("favoriteClub")
    @Expose
    @Nullable
    String favoriteClub;
    @SerializedName("level")
    @Expose
    @Nullable
    Integer level;
    @SerializedName("loginStreak")
    @Expose
    @Nullable
    Integer loginStreak;
    @SerializedName("xp")
    @Expose
    @Nullable
    Integer xp;
    @SerializedName("xpForNextLevel")
    @Expose
    @Nullable
    Integer xpForNextLevel;

    @SerializedName("playerCardId")
    @Expose
    @Nullable
    String playerCardId;
    @SerializedName("playerCardYear")
    @Expose
    @Nullable
    String playerCardYear;
    @SerializedName("itemRarityId")
    @Expose
    @Nullable
    String itemRarityId;
    @SerializedName("itemRarityYear")
    @Expose
    @Nullable
    String itemRarityYear;
    @SerializedName("clubId")
    @Expose
    @Nullable
    String clubId;
    @SerializedName("clubYear")
    @Expose
    @Nullable
    String clubYear;
    @SerializedName("nationId")
    @Expose
    @Nullable
    String nationId;
    /**
     * The account's e-mail and the id the push service knows the user by; both are read when the
     * push subscription is linked to the account.
     */
    @SerializedName("email")
    @Expose
    @Nullable
    String email;
    @SerializedName("externalUserId")
    @Expose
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
