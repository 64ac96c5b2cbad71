package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
/**
 * The user-profile answer's data: the profile the profile screen shows (ProfileData), the EA
 * connection, the premium flag and the profile part with the user's badges.
 */
public class ResultData extends ProfileData {

    /**
     * The EA connection: its state ("connected", "expired" or null), the sign-in attempts left
     * and whether it may be renewed.
     */
    @SerializedName("eaStatus")
    private String eaGuid;
    @SerializedName("eaSignInAttempts")
    private Integer eaName;
    @SerializedName("eaReconnection")
    private Boolean eaStatus;
    private String connectionStatus;
    private String content;
    private boolean premium;
    private Profile profile;

    /** The user's achievement categories. */
    @SerializedName("items")
    @Expose
    private List<CategoryData> items;

    /**
     * The profile part of the answer: the user as other users see it, with the user's badges.
     */
    @Getter
    @Setter
    public static class Profile extends UserProfile {
        private List<NamedImage> badges;
    }
}
