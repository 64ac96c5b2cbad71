/*
 * Relays item updates to an SbcHubPresenter: updateItems forwards the model's category and the
 * price points to loadBestValuesForCategory, and clicks do nothing.
 */
package app.core;

import java.util.List;

public class ItemsObserver implements ItemClickListener<SbcBestValueModel> {

    private SbcHubPresenter updater;

    public ItemsObserver(SbcHubPresenter updater) {
        this.updater = updater;
    }

    @Override
    public void onItemClick(SbcBestValueModel model) {
    }

    public void updateItems(SbcBestValueModel model, List<PricePoint> bins) {
        // With a null presenter the update does nothing.
        if (updater != null) {
            updater.loadBestValuesForCategory(model.getCategory(), bins);
        }
    }

}
