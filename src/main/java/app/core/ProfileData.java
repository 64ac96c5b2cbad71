package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The signed-in user's profile as the profile screen shows it: level and XP, karma, the login
 * streak (its days with their rewards, and the longest streak), when the user joined, the
 * achievements count, and what the club import needs (profile id, squad count, private flag).
 * Numbers stay null when the server leaves them out.
 */
@Getter
@Setter
public class ProfileData {

    @JsonName("trackers")
    @ApiField
    private List<SwapTracker> trackers;

    @JsonName("news")
    @ApiField
    private List<NewsItem> news;

    @JsonName("karma")
    @ApiField
    private Integer karma;

    @JsonName("streakDays")
    @ApiField
    private List<DailyReward> streakDays;

    @JsonName("longestStreak")
    @ApiField
    private Integer longestStreak;

    @JsonName("userID")
    @ApiField
    private String profileId;

    @JsonName("squads")
    @ApiField
    private Integer squadCount;

    @JsonName("private")
    @ApiField
    private boolean isPrivate;

    @JsonName("level")
    @ApiField
    private Integer level;

    @JsonName("xp")
    @ApiField
    private Integer xp;

    @JsonName("xpForNextLevel")
    @ApiField
    private Integer xpForNextLevel;

    @JsonName("joinDate")
    @ApiField
    private String joinDate;

    @JsonName("achievements")
    @ApiField
    private Integer achievements;

    public boolean isPrivate() {
        return isPrivate;
    }
}
