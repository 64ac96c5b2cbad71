/*
 * Drives a nation filter chooser. Attaching a view starts a filter with an empty query, and
 * createSearchRequest turns each query into a PlayerIdEvent. The PlayerDataLoadedEvent that comes
 * back is mapped to NationFilterItem rows for the view. Picking a row registers a
 * TrackUserActionEvent and applies a NationFilter built from the chosen country.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class NationFilterPresenter extends FilterChooserSource {

    private List<NationFilterItem> toPlayerModels(List<CountryFilterModel> items) {
        List<NationFilterItem> playerModels = new ArrayList<>();
        // A null list gives an empty list, so setItems always receives a list and never null.
        if (items != null) {
            for (CountryFilterModel item : items) {
                playerModels.add(new NationFilterItem(item));
            }
        }
        return playerModels;
    }

    @Override
    public Object createSearchRequest(String parameter) {
        return new PlayerIdEvent(parameter);
    }

    @Override
    public void onAttach(FilterChooserView view) {
        super.onAttach(view);
        filter("");
    }

    public void onNationSelected(Object tag) {
        // Tags of any other type, and a null tag, are ignored with no tracking and no filter
        // change.
        if (!(tag instanceof CountryFilterModel)) return;
        TrackUserActionEvent userActionEvent = new TrackUserActionEvent("Filter", "Nation selected");
        AppServices.register(userActionEvent);
        PremiumUtils.applyFilter(new NationFilter((CountryFilterModel) tag));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerDataLoadedEvent event) {
        // Events that arrive while no view is attached are dropped.
        if (chooserView != null) chooserView.setItems(toPlayerModels(event.getItems()));
    }
}
