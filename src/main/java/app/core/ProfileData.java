package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName("trackers")
    @Expose
    private List<SwapTracker> trackers;

    @SerializedName("news")
    @Expose
    private List<NewsItem> news;

    @SerializedName("karma")
    @Expose
    private Integer karma;

    @SerializedName("streakDays")
    @Expose
    private List<DailyReward> streakDays;

    @SerializedName("longestStreak")
    @Expose
    private Integer longestStreak;

    @SerializedName("userID")
    @Expose
    private String profileId;

    @SerializedName("squads")
    @Expose
    private Integer squadCount;

    @SerializedName("private")
    @Expose
    private boolean isPrivate;

    @SerializedName("level")
    @Expose
    private Integer level;

    @SerializedName("xp")
    @Expose
    private Integer xp;

    @SerializedName("xpForNextLevel")
    @Expose
    private Integer xpForNextLevel;

    @SerializedName("joinDate")
    @Expose
    private String joinDate;

    @SerializedName("achievements")
    @Expose
    private Integer achievements;

    public boolean isPrivate() {
        return isPrivate;
    }
}
