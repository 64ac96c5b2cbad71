package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import core.ClubImportResponse;
import core.ImportStats;
import lombok.Getter;

/**
 * The user's import as the import hub reads it: the club summary, the last import, the club value
 * series (labels with current, lowest and highest values), consumables, the top players lists,
 * the squad, the trading profit rows and the SBCs the analyser solved.
 */
@Getter
public class UserImportResponse extends ClubImportResponse {

    @SerializedName("success")
    private boolean requestSucceeded;

    @SerializedName("last_import")
    private LastImport lastImport;

    @SerializedName("labels")
    private List<String> labels;

    @SerializedName("values")
    private List<String> values;

    @SerializedName("min_values")
    private List<String> minValues;

    @SerializedName("max_values")
    private List<String> maxValues;

    @SerializedName("user_stats")
    private List<UserStats> userStats;

    @SerializedName("import_stats")
    private ImportStats importStats;

    @SerializedName("consumables")
    private Consumables consumables;

    /** Top games list. */
    @SerializedName("players")
    private List<PlayerSearchResult> players;

    /** Top scorers and assisters; each row's index says which list it belongs to. */
    @SerializedName("top")
    private List<PlayerSearchData> top;

    @SerializedName("squad")
    private List<ImportSquadData> squad;

    @SerializedName("profit")
    private List<ImportProfitData> profit;

    /** SBCs the analyser found solvable from the club. */
    @SerializedName("analyzed_sbcs")
    private List<SbcInfo> success;

    public boolean isSuccess() {
        return requestSucceeded;
    }

    @Getter
    public static class LastImport {
        @SerializedName("date")
        private String date;
        @SerializedName("coins")
        private Double coins;
        @SerializedName("squad_value")
        private Double squadValue;
    }

    @Getter
    public static class Consumables {
        @SerializedName("contracts")
        private List<MarketStockItem> contracts;
        @SerializedName("fitness")
        private List<MarketStockItem> fitness;
        @SerializedName("healing")
        private List<MarketStockItem> healing;
        @SerializedName("chemistry_styles")
        private List<MarketStockItem> chemistryStyles;
        @SerializedName("position_modifiers")
        private List<MarketStockItem> positionModifiers;
    }
}
