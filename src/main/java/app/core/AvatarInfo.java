package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A user's avatar: the picked image (or the default one), the background behind it, and the
 * club and nation it shows.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class AvatarInfo {

    // The all-args order is the one Mappers.mapProfile passes: avatar, large avatar, frame.
    @SerializedName("defaultImage")
    @Expose
    private CardImage2 defaultImage;

    @SerializedName("preferredImage")
    @Expose
    private CardImage2 preferredImage;

    @SerializedName("backgroundImage")
    @Expose
    private CardImage2 backgroundImage;

    @SerializedName("avatarImage")
    @Expose
    private CardImage2 avatarImage;

    @SerializedName("club")
    @Expose
    private ClubInfo club;

    @SerializedName("nation")
    @Expose
    private NationImage nation;
}
