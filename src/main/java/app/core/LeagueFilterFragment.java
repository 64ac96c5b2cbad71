package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import lombok.Generated;

public class LeagueFilterFragment extends FilterChooserBaseFragment {
    private LeagueFilterModel viewModel = new LeagueFilterModel();

    @Override
    protected FilterChooserSource getChooserPresenter() {
        return this.viewModel;
    }

    @Override
    @Generated
    public LeagueFilterModel getTracker() {
        return this.viewModel;
    }

    @Override
    protected ItemClickListener createAdapter() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                viewModel.selectItem(item);
                searchEnabled = true;
            }
        };
    }

    @Override
    public Class<?> getFilterClass() {
        return ClubFilterValue.class;
    }

    @Override
    public void updateSelection(String list) {
        if (this.adapter == null) {
            return;
        }
        String[] leagueIds = list == null ? new String[0] : list.split(",");
        boolean isItemChanged = false;
        int i = 0;
        while (i < this.adapter.getItemCount()) {
            if (this.adapter.getItem(i) instanceof ClubFilterItem) {
                ClubFilterItem item = (ClubFilterItem) this.adapter.getItem(i);
                if (item.getClub().getLeagueId() != null) {
                    boolean changed = item.isSelected();
                    if (ViewUtils3.contains(leagueIds, item.getClub().getLeagueId())) {
                        item.setSelected(true);
                        // Scroll only to the first selected item, and only when not searching
                        if (!this.searchEnabled && !isItemChanged) {
                            scrollToItemIfHidden(i);
                            isItemChanged = true;
                        }
                    } else if (item.isSelected()) {
                        item.setSelected(false);
                    }
                    if (item.isSelected() != changed) {
                        this.adapter.notifyItemChanged(i);
                    }
                }
            }
            i++;
        }
    }

    @Override
    protected String getBackButtonText() {
        return FbApplication.getInstance().getStringResource(R.string.filter_item_leagues);
    }

    @Override
    protected String getSearchHint() {
        return FbApplication.getInstance().getStringResource(R.string.filter_item_search_for_club);
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.filter_item_clubs);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (getArguments() != null) {
            this.viewModel.setFilterLeague((FilterLeague) getArguments().getParcelable("filter_league"));
        }
        super.onViewCreated(view, bundle);
    }
}
