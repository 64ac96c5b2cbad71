package app.core;

import lombok.Getter;

/**
 * One achievement of a user's profile: its name and description, its image, the XP it gives,
 * whether it is achieved, unlocked or hidden, how far the user got (progress of total), and the
 * dates it unlocks and expires ("yyyy-MM-dd").
 */
@Getter
public class Achievement {

    @jpb("name")
    @r24
    private String name;

    @jpb("description")
    @r24
    private String description;

    @jpb("image")
    @r24
    private CardImage2 image;

    @jpb("xp")
    @r24
    private Integer xp;

    @jpb("achieved")
    @r24
    private Boolean achieved;

    @jpb("unlocked")
    @r24
    private Boolean unlocked;

    @jpb("hidden")
    @r24
    private Boolean hidden;

    @jpb("progress")
    @r24
    private Integer progress;

    @jpb("total")
    @r24
    private Integer total;

    @jpb("unlockDate")
    @r24
    private String unlockDate;

    @jpb("expireDate")
    @r24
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
