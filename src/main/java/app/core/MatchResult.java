package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A match of a tracked player's club: the two teams, the goals of each side (home and away
 * "name" are the sides' goals as the result colouring reads them) and whether it was played.
 */
@Getter
@Setter
public class MatchResult {

    @SerializedName("played")
    private Boolean played;
    @SerializedName("homeTeam")
    private TrackerTeam homeTeam;
    @SerializedName("awayTeam")
    private TrackerTeam awayTeam;
    @SerializedName("homeScore")
    private String homeScore;
    @SerializedName("awayScore")
    private String awayScore;

    public Boolean isCompleted() {
        return played;
    }

    public String getHomeName() {
        return homeScore;
    }

    public String getAwayName() {
        return awayScore;
    }

    /** Both sides, home first; null until both are known. */
    public TrackerScore getScoreInfo() {
        if (homeTeam == null || awayTeam == null) {
            return null;
        }
        List<TrackerTeam> teams = new ArrayList<>();
        teams.add(homeTeam);
        teams.add(awayTeam);
        return new TrackerScore(teams);
    }

    /** The teams of one match, home first. */
    public static class TrackerScore {
        private final List<TrackerTeam> teams;

        public TrackerScore(List<TrackerTeam> teams) {
            this.teams = teams;
        }

        public List<TrackerTeam> getTeams() {
            return teams;
        }
    }
}
