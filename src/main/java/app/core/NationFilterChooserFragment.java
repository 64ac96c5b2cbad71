/*
 * Nation page of the filter chooser. It supplies labels localized through FbApplication's data
 * controller and gives one NationFilterPresenter to the base class as both chooser source and
 * tracker. updateSelection keeps the adapter's selection in step with a comma-separated id string.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

public class NationFilterChooserFragment extends FilterChooserBaseFragment {

    private NationFilterPresenter presenter = new NationFilterPresenter();

    @Override
    protected String getBackButtonText() {
        return FbApplication.getDataController().getLocalizedString(R.string.word_filters);
    }

    @Override
    protected FilterChooserSource getChooserPresenter() {
        return presenter;
    }

    @Override
    protected String getSearchHint() {
        return FbApplication.getDataController().getLocalizedString(R.string.filter_item_search_for_nation);
    }

    @Override
    protected ItemClickListener createAdapter() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Once the user has clicked, updateSelection no longer auto-scrolls to selected
                // rows.
                searchEnabled = true;
                presenter.onNationSelected(item);
            }
        };
    }

    @Override
    public NationFilterPresenter getTracker() {
        return presenter;
    }

    @Override
    public Class<?> getFilterClass() {
        return NationFilter.class;
    }

    @Override
    public void updateSelection(String selected) {
        if (adapter == null)
            return;
        // For example "12,40" gives ["12","40"]; null gives an empty array, which deselects every
        // nation.
        String[] selectedNations = selected == null ? new String[0] : selected.split(",");
        // Ensures only the first selected item is scrolled into view.
        boolean isScrolled = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof NationFilterItem) {
                NationFilterItem item = (NationFilterItem) adapter.getItem(i);
                // Items whose nation has a null id keep their current state.
                if (item.getNation().getId() != null) {
                    boolean wasSelected = item.isSelected();
                    if (ViewUtils3.arrayContains(selectedNations, item.getNation().getId())) {
                        item.setSelected(true);
                        if (!isScrolled && !searchEnabled) {
                            scrollToItemIfHidden(i);
                            isScrolled = true;
                        }
                    } else {
                        item.setSelected(false);
                    }
                    // Only rows whose selection actually changed are redrawn.
                    if (item.isSelected() != wasSelected)
                        adapter.notifyItemChanged(i);
                }

            }
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getLocalizedString(R.string.filter_item_nations);
    }
}
