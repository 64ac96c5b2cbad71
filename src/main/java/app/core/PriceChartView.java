package app.core;

/**
 * Receives the user import and the chart built from it.
 */
public interface PriceChartView {

    void setImportData(UserImportResponse response);

    void setChartData(PriceChartData chartData);
}
