package core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The club's figures over the import history: coin balance, total value, matches and wins.
 */
@Getter
public class ImportStats {
    @SerializedName("history_coinbalance")
    private Integer historyCoinBalance;
    @SerializedName("history_total_value")
    private Integer historyTotalValue;
    @SerializedName("history_matches")
    private Integer historyMatches;
    @SerializedName("history_wins")
    private Integer historyWins;
}
