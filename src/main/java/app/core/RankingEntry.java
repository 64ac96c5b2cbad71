package app.core;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One user's place on one leaderboard: the user, their rank (null when unranked), how the place
 * moved, and their value (XP, streak days or karma).
 */
@Getter
@Setter
public class RankingEntry {

    private AuthorInfo author;
    private Integer userId;
    private Integer rank;
    private PriceTrend trend;
    private int value;

    /** The entry of a user's ranks on the board of the given type. */
    public static RankingEntry of(UserRanks ranks, BoardType type) {
        RankingEntry entry = new RankingEntry();
        entry.author = ranks.getUser();
        entry.userId = ranks.getUser() != null ? ranks.getUser().getId() : null;
        LeaderboardValue value = type == BoardType.KARMA ? ranks.getKarma() : type == BoardType.STREAK ? ranks.getStreak() : ranks.getXp();
        if (value != null) {
            entry.rank = value.getRank();
            entry.value = value.getValue();
            if (value.getTrend() != null) {
                PriceTrend trend = new PriceTrend();
                trend.setDirection(value.getTrend().getDirection());
                trend.setAmount(value.getTrend().getAmount());
                entry.trend = trend;
            }
        }
        return entry;
    }

    /** The entries of a loaded board, in its order. */
    public static List<RankingEntry> listOf(BoardData board) {
        List<RankingEntry> entries = new ArrayList<>();
        if (board != null && board.getUsers() != null) {
            for (UserRanks ranks : board.getUsers()) {
                entries.add(of(ranks, board.getType()));
            }
        }
        return entries;
    }
}
