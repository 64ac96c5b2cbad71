package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The answer to updateUserAvatarV2: whether the avatar changed, and the user with the new avatar.
 */
@Getter
public class UpdateAvatarResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private User data;
    @SerializedName("avatar")
    @Expose
    private String avatar;
}
