package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProfileData {

    private String trackers;
    private String news;
    private String karma;
    private String streakDays;
    private String longestStreak;
    private String profileId;
    private String squadCount;
    private boolean isPrivate;
    private String level;
    private String xp;
    private String xpForNextLevel;
    private String joinDate;
    private String achievements;
}
