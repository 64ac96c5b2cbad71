package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One achievement of a user's profile: its name and description, its image, the XP it gives,
 * whether it is achieved, unlocked or hidden, how far the user got (progress of total), and the
 * dates it unlocks and expires ("yyyy-MM-dd").
 */
@Getter
public class Achievement {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    @SerializedName("xp")
    @Expose
    private Integer xp;

    @SerializedName("achieved")
    @Expose
    private Boolean achieved;

    @SerializedName("unlocked")
    @Expose
    private Boolean unlocked;

    @SerializedName("hidden")
    @Expose
    private Boolean hidden;

    @SerializedName("progress")
    @Expose
    private Integer progress;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("unlockDate")
    @Expose
    private String unlockDate;

    @SerializedName("expireDate")
    @Expose
    private String expireDate;

    public Boolean isAchieved() {
        return achieved;
    }

    public Boolean isUnlocked() {
        return unlocked;
    }

    public Boolean isHidden() {
        return hidden;
    }

    public CardImage2 getImageUrl() {
        return image;
    }
}
