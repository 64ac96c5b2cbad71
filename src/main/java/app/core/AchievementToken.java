package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * An achievement token shown on a player card, squad or tracker entry: the achievement it stands
 * for, its image, whether the user can claim it now and the key the claim is sent with.
 */
@Getter
public class AchievementToken {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("claimable")
    @Expose
    private boolean claimable;

    @SerializedName("claimKey")
    @Expose
    private int claimKey;
}
