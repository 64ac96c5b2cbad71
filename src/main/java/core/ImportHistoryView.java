package core;

import java.util.ArrayList;

import app.core.PriceChartData;
import app.core.PriceChartView;
import app.core.UserImportResponse;

/**
 * The import history page. The chart presenter hands it the import and the chart built from it;
 * the club tab draws the club value, the performance tab the second series against the third.
 */
public interface ImportHistoryView extends PriceChartView {

    void showImportHistory(ImportHistoryData data);

    void showImportInfo(ImportInfo info);

    @Override
    default void setImportData(UserImportResponse response) {
        showImportInfo(new ImportInfo(response.getUserStats(), response.getImportStats()));
    }

    @Override
    default void setChartData(PriceChartData chartData) {
        showImportHistory(new ImportHistoryData(chartData.getLastUpdatedDate(), chartData.getLastValue(), chartData.getYMin(),
                chartData.getCurrentData() != null ? chartData.getCurrentData() : new ArrayList<>(),
                chartData.getMinData(), chartData.getMaxData()));
    }
}
