package common;

import java.util.List;

import app.core.PriceHistoryEntry;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One row of the three-player comparison's price tab: each column's price text (layout types 136
 * with the trend image, 232 without) or each player's price history over the last days (721).
 */
@Getter
@AllArgsConstructor
public class ComparisonThreePriceData {

    private String title;
    private String value1;
    private String value2;
    private String value3;
    private List<PriceHistoryEntry> list1;
    private List<PriceHistoryEntry> list2;
    private List<PriceHistoryEntry> list3;
    private int layoutType;
    private int days;
}
