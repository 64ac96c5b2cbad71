package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The club shown on a user's avatar.
 */
@Getter
public class AvatarClub {

    @SerializedName("club")
    @Expose
    private PlayerRef club;
}
