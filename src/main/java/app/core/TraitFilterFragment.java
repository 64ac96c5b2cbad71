/*
 * Shows the trait page of the filter chooser, supplying localized back-button, search-hint and
 * page texts. A single TraitFilterPresenter serves both as the chooser source and as the target of
 * item clicks. updateSelection brings the adapter's FilterTraitsItem rows in line with a
 * comma-separated key string, flipping each trait's selected flag and notifying only the rows that
 * changed.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import lombok.Getter;

public class TraitFilterFragment extends FilterChooserBaseFragment {

    /**
     * Created once per fragment; getChooserPresenter and the click listener share this instance,
     * so clicks and the chooser source work on the same state.
     */
    @Getter
    private TraitFilterPresenter tracker = new TraitFilterPresenter();

    @Override
    protected String getBackButtonText() {
        return FbApplication.getDataController().getLocalizedString(R.string.word_filters);
    }

    @Override
    protected FilterChooserSource getChooserPresenter() {
        return tracker;
    }

    @Override
    protected String getSearchHint() {
        return FbApplication.getDataController().getLocalizedString(R.string.trait_search_hint);
    }

    @Override
    protected ItemClickListener createAdapter() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                tracker.selectItem(item);
            }
        };
    }

    @Override
    public Class<?> getFilterClass() {
        return TraitFilter.class;
    }

    @Override
    public void updateSelection(String value) {
        // There are no rows to sync before the adapter exists.
        if (adapter == null) {
            return;
        }
        if (value == null) {
            value = "";
        }
        // String.split drops trailing empty strings: "a,b" gives [a, b], "" gives [""], and ","
        // gives an empty array, which is the only case that reaches the clear branch below.
        String[] keys = value.split(",");

        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof FilterTraitsItem) {
                FilterTraitsItem filterTraitsItem = (FilterTraitsItem) adapter.getItem(i);
                // Traits without a value are never touched.
                if (filterTraitsItem.getTrait().getValue() != null) {
                    // With no keys, selected traits are cleared; unselected ones go to the loop,
                    // find no key and stay unselected.
                    if (keys.length == 0 && filterTraitsItem.getTrait().isSelected()) {
                        filterTraitsItem.getTrait().setSelected(false);
                        adapter.notifyItemChanged(i);
                    } else {
                        boolean isChecked = false;
                        for (String key : keys) {
                            // FilterUtils.toKey of the trait value is compared with each key, so
                            // keys [a, b] select a trait whose key is b.
                            if (FilterUtils.toKey(filterTraitsItem.getTrait().getValue()).equals(key)) {
                                isChecked = true;
                                break;
                            }
                        }
                        // Only rows whose flag actually flips are notified, so unchanged rows are
                        // not rebound.
                        if (filterTraitsItem.getTrait().isSelected() != isChecked) {
                            filterTraitsItem.getTrait().setSelected(isChecked);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getLocalizedString(R.string.filter_item_traits);
    }
}
