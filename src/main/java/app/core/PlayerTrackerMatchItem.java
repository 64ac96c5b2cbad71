/*
 * Holds the display data for one match row: the two teams' names and images, score, date, a
 * requirement-progress list and three odds values. All of these are set once through the generated
 * all-arguments constructor and read through generated getters, because the class has no setters.
 * getCount gives the layout used to draw the row. The static computeResultCode does not depend on
 * any instance and maps a MatchResult and a team name to one of three result codes.
 */
package app.core;

import com.renvevan.R;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Lombok generates a constructor taking all eleven fields in declaration order, and equals and
 * hashCode that compare every field.
 */
@AllArgsConstructor
@EqualsAndHashCode
public class PlayerTrackerMatchItem implements Countable {

    @Getter
    private int type;
    @Getter
    private String homeTeamName;
    @Getter
    private String homeTeamImage;
    @Getter
    private String awayTeamName;
    @Getter
    private String awayTeamImage;
    @Getter
    private String score;
    @Getter
    private String date;
    @Getter
    private List<UpgradeItem> requirementProgress;
    @Getter
    private int winOdds;
    @Getter
    private int drawOdds;
    @Getter
    private int loseOdds;

    // 124 when no result is available, 247 for a draw or when the named team's side scores more
    // (treated as the away side unless it is the home team), 565 otherwise.
    public static int computeResultCode(MatchResult fMatchHistory, String teamName) {
        // A null isCompleted does not count as unfinished, so only an explicit false returns 124.
        // The score info and its teams are only null-checked here and are not read afterwards.
        if (fMatchHistory == null
                || teamName == null
                || (fMatchHistory.isCompleted() != null && !fMatchHistory.isCompleted())
                || fMatchHistory.getScoreInfo() == null
                || fMatchHistory.getScoreInfo().getTeams() == null
                || fMatchHistory.getHomeTeam() == null
                || fMatchHistory.getHomeTeam().getName() == null
                || fMatchHistory.getHomeName() == null
                || fMatchHistory.getAwayName() == null) {
            return 124;
        }
        int homeTeamScore = ViewUtils3.toInt(fMatchHistory.getHomeName());
        int awayTeamScore = ViewUtils3.toInt(fMatchHistory.getAwayName());
        // Equal values return 247 before the team name is compared, so a draw gives the same code
        // as a win.
        if (homeTeamScore == awayTeamScore) {
            return 247;
        }
        // Example: home "A" with 2 and away with 1. A teamName of "A" gives 247, while "B" falls
        // through to the away branch and gives 565.
        if (teamName.equals(fMatchHistory.getHomeTeam().getName())) {
            return homeTeamScore > awayTeamScore ? 247 : 565;
        }
        return awayTeamScore > homeTeamScore ? 247 : 565;
    }

    @Override
    public int getCount() {
        // The Countable count here is the row's layout resource, not a number of items.
        return R.layout.item_player_tracker_match;
    }

    @Override
    public String toString() {
        // Lists all eleven fields through their getters.
        return "GenericListItemPlayerTrackerMatch(type=" + getType() + ", homeTeamName=" + getHomeTeamName()
                + ", homeTeamImage=" + getHomeTeamImage() + ", awayTeamName=" + getAwayTeamName()
                + ", awayTeamImage=" + getAwayTeamImage() + ", score=" + getScore() + ", date=" + getDate()
                + ", requirementProgress=" + getRequirementProgress() + ", winOdds=" + getWinOdds()
                + ", drawOdds=" + getDrawOdds() + ", loseOdds=" + getLoseOdds() + ")";
    }
}
