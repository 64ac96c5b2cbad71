package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The import history chart: last import date and value, the lowest value, and the three series
 * (current, lowest and highest value per label).
 */
@Getter
@AllArgsConstructor
public class PriceChartData {
    private String lastUpdatedDate;
    private float lastValue;
    private float yMin;
    private List<ImportHistoryGraphData> currentData;
    private List<ImportHistoryGraphData> minData;
    private List<ImportHistoryGraphData> maxData;
}
