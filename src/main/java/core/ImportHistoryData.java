package core;

import java.util.List;

import app.core.ImportHistoryGraphData;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The import history page: last import, current and lowest club value, the club value series and
 * the two series the performance tab compares.
 */
@Getter
@AllArgsConstructor
public class ImportHistoryData {
    private String lastImportDate;
    private float currentPrice;
    private float minPrice;
    private List<ImportHistoryGraphData> clubEntries;
    private List<ImportHistoryGraphData> performanceClubEntries;
    private List<ImportHistoryGraphData> performanceWinsEntries;
}
