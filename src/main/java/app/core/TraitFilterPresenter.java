package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import core.Trait;

/**
 * The traits chooser: lists the traits, filters them in memory by name, and toggles a picked trait
 * in the applied trait filter (its value is the chosen keys joined by commas).
 */
public class TraitFilterPresenter extends FilterChooserSource {

    private List<Trait> traits;

    @Override
    public void onAttach(FilterChooserView view) {
        super.onAttach(view);
        loadTraits();
    }

    /**
     * Shown names come from traits_full, the values sent from traits_full_not_translatable, by
     * index.
     */
    public void loadTraits() {
        traits = new ArrayList<>();
        String[] names = FbApplication.getDataController().getStringArray(R.array.traits_full);
        String[] values = FbApplication.getDataController().getStringArray(R.array.traits_full_not_translatable);
        for (int i = 0; i < names.length && i < values.length; i++) {
            traits.add(new Trait(names[i], values[i]));
        }
        if (chooserView != null) {
            chooserView.showItems(toItems(traits));
        }
    }

    @Override
    public Object filter(String query) {
        if (chooserView == null || traits == null) {
            return null;
        }
        if (query == null || query.isEmpty()) {
            chooserView.showItems(toItems(traits));
        } else {
            List<Trait> matching = new ArrayList<>();
            for (Trait trait : traits) {
                if (trait.getName() != null && trait.getName().toLowerCase().contains(query.toLowerCase())) {
                    matching.add(trait);
                }
            }
            chooserView.showItems(toItems(matching));
        }
        return null;
    }

    private List<FilterTraitsItem> toItems(List<Trait> list) {
        List<FilterTraitsItem> items = new ArrayList<>();
        for (Trait trait : list) {
            items.add(new FilterTraitsItem(trait));
        }
        return items;
    }

    /**
     * Anything that is not a Trait is ignored. A chosen trait is removed from the filter, any other
     * is added.
     */
    public void selectItem(Object item) {
        if (!(item instanceof Trait) || ((Trait) item).getValue() == null) {
            return;
        }
        String key = FilterUtils.toKey(((Trait) item).getValue());
        List<String> keys = new ArrayList<>();
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            for (FilterParam filter : applied.getFilters()) {
                if (filter instanceof TraitFilter && filter.getLeagueId() != null) {
                    for (String k : filter.getLeagueId().split(",")) {
                        if (!k.isEmpty()) {
                            keys.add(k);
                        }
                    }
                }
            }
        }
        if (!keys.remove(key)) {
            keys.add(key);
        }
        AppServices.register(new TrackUserActionEvent("Filter", "Trait selected"));
        PremiumUtils.applyFilter(new TraitFilter(String.join(",", keys)));
    }
}
