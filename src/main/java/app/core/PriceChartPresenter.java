/*
 * Turns a user-import event into chart data for a price chart view. The string value series are
 * parsed into float points, the lowest current value becomes the y-axis minimum, and the last
 * import's timestamp and combined worth are formatted for display. attach stores the view,
 * registers on the event bus, and immediately renders any event already held by AppServices; later
 * events reach onEvent on the main thread. unregisterScreen clears the view.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PriceChartPresenter extends BaseScreen{

    private PriceChartView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserImportReturnedEvent d) {
        buildChart(d);
    }

    private void buildChart(UserImportReturnedEvent d){
        // With no response, nothing is sent to the view.
        if(d.getResponse() == null) return;
        String lastUpdatedDate = "";
        float lastValue = 0;
        float yMin = 0;
        if (d.getResponse().getLastImport() != null) {
            // Parses the server timestamp pattern and reformats it as day-month-two-digit-year
            // with hours and minutes.
            lastUpdatedDate = ViewUtils3.formatDate("dd-MM-yy HH:mm", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", d.getResponse().getLastImport().getDate()));
            // Each part is truncated by intValue before the sum, so coins 1500 plus squad value
            // 20000 gives 21500.
            lastValue = d.getResponse().getLastImport().getCoins().intValue() + d.getResponse().getLastImport().getSquadValue().intValue();
        }
        List<ImportHistoryGraphData> currentData = null;
        List<ImportHistoryGraphData> minData = null;
        List<ImportHistoryGraphData> maxData = null;

        // All four lists must be present; otherwise every series stays null and yMin stays 0.
        if (d.getResponse().getLabels() != null && d.getResponse().getValues() != null && d.getResponse().getMinValues() != null && d.getResponse().getMaxValues() != null) {
            int i;
            currentData = new ArrayList<>();
            minData = new ArrayList<>();
            maxData = new ArrayList<>();

            if (d.getResponse().getValues().size() > 0) {
                try {
                    // Seeds yMin from the first value, not 0, so positive data gets a real
                    // minimum: for values "120", "90", "150", yMin ends at 90. If that first entry
                    // does not parse, yMin stays 0.
                    yMin = Float.parseFloat(d.getResponse().getValues().get(0));
                } catch (NumberFormatException ignored) {
                }
            }

            // Labels drive the loop, so values past the label count are ignored, and shorter
            // series just lack those points.
            for (i = 0; i < d.getResponse().getLabels().size(); i++) {
                String label = d.getResponse().getLabels().get(i);
                float value;

                if (d.getResponse().getValues().size() > i) {
                    try {
                        value = Float.parseFloat(d.getResponse().getValues().get(i));
                        // Only current values lower yMin; the min and max series never affect it.
                        if (value < yMin) yMin = value;
                        currentData.add(new ImportHistoryGraphData(label, value));
                    } catch (NumberFormatException ignored) {
                        // An unparsable current value skips this label's min and max points too;
                        // likewise, a bad min value skips the max point.
                        continue;
                    }

                }

                if (d.getResponse().getMinValues().size() > i) {
                    try {
                        value = Float.parseFloat(d.getResponse().getMinValues().get(i));
                        minData.add(new ImportHistoryGraphData(label, value));
                    } catch (NumberFormatException ignored) {
                        continue;
                    }
                }


                if (d.getResponse().getMaxValues().size() > i) {
                    try {
                        value = Float.parseFloat(d.getResponse().getMaxValues().get(i));
                        maxData.add(new ImportHistoryGraphData(label, value));
                    } catch (NumberFormatException ignored) {
                        continue;
                    }
                }
            }


        }

        PriceChartData chartData = new PriceChartData(lastUpdatedDate, lastValue, yMin, currentData, minData, maxData);
        // The view gets the raw response as well as the built chart data.
        view.setImportData(d.getResponse());
        view.setChartData(chartData);
    }

    public void attach(PriceChartView view){
        // The view is set before registering because buildChart uses it without a null check.
        this.view = view;
        super.registerEventBus();
        UserImportReturnedEvent data = AppServices.getComponent(UserImportReturnedEvent.class);
        if(data != null) {
            buildChart(data);
        }
    }

}
