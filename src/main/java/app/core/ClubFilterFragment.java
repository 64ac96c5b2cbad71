/*
 * Lets the user pick leagues in the filter drawer. One LeagueFilterController is the chooser's
 * presenter and receives each tapped item, after the tap puts the fragment into search mode.
 * onViewCreated gives the controller its selection mode from the is_for_club_selection argument.
 * updateSelection keeps each league row's mark in step with a comma-separated string of league
 * ids.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

/**
 * The leagues chooser of the filter drawer. Opened for a club ("is_for_club_selection"), a picked
 * league lists its clubs next; otherwise the league is applied as a filter.
 */
public class ClubFilterFragment extends FilterChooserBaseFragment {

    private LeagueFilterController controller = new LeagueFilterController();

    @Override
    protected String getBackButtonText() {
        return FbApplication.getDataController().getLocalizedString(R.string.word_filters);
    }

    @Override
    protected String getSearchHint() {
        return FbApplication.getDataController().getLocalizedString(R.string.filter_item_search_for_club);
    }

    @Override
    protected ItemClickListener createAdapter() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Set on every tap; from then on updateSelection no longer scrolls to a selected
                // row.
                searchEnabled = true;
                controller.onItemSelected(item);
            }
        };
    }

    @Override
    protected FilterChooserSource getChooserPresenter() {
        return controller;
    }

    @Override
    public Class<?> getFilterClass() {
        return LeagueFilter.class;
    }

    /**
     * Marks the leagues whose ids are in the comma-separated value; null clears every mark.
     */
    @Override
    public void updateSelection(String value) {
        if (adapter == null) {
            return;
        }
        // For example "12,31" gives the ids 12 and 31; null gives no ids, so every league row is
        // unmarked.
        String[] ids = value == null ? new String[0] : value.split(",");
        boolean scrolled = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof LeagueFilterItem) {
                LeagueFilterItem item = (LeagueFilterItem) adapter.getItem(i);
                // Rows whose league has no id keep their current mark.
                if (item.getLeague().getLeagueId() != null) {
                    boolean wasSelected = item.isSelected();
                    item.setSelected(ViewUtils3.arrayContains(ids, item.getLeague().getLeagueId()));
                    // Scrolls only to the first selected row, and only while no item has been
                    // tapped.
                    if (item.isSelected() && !scrolled && !searchEnabled) {
                        scrollToItemIfHidden(i);
                        scrolled = true;
                    }
                    // Only rows whose mark actually changed are redrawn.
                    if (item.isSelected() != wasSelected) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getLocalizedString(R.string.filter_item_leagues);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (getArguments() != null) {
            // Set before super.onViewCreated runs, so the mode is already in place when the base
            // class sets up the view.
            controller.setSelectionMode(getArguments().getBoolean("is_for_club_selection"));
        }
        super.onViewCreated(view, bundle);
    }
}
