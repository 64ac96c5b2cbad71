/*
 * Shows the card versions filter as one list row: a three-column grid of version items, the squad,
 * transfers/upgrades and revision options, and a progress bar while loading. The holder owns a
 * FilterCardVersionsPresenter, attaches itself to it in the constructor and forwards every click
 * to it. bind picks which presenter load to start from the item's year. Lists arrive through
 * setVersions, which appends them to the adapter and then calls presenter.applyFilters. Filter
 * state arrives through applyFilterState, which needs applyTheme to have run first because it
 * relies on defaultTextColor.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.cardversions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ButterKnifeViewHolder;
import app.core.Countable;
import app.core.EvolutionViewHelper;
import core.FilterCardVersionsListItem;
import app.core.FilterCardVersionsPresenter;
import core.GridSpacingItemDecoration;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ThemeUtils2;
import app.core.VersionListItem;
import app.core.ViewUtils3;

public class FilterCardVersionsItemViewHolder extends ButterKnifeViewHolder<FilterCardVersionsListItem> {
    @Bind(R.id.filter_item_card_versions_grid)
    RecyclerView cardVersionsRecyclerView;
    /**
     * Grid adapter built once in setupRecycler; a click on any of its items is passed to
     * presenter.onClubSelected.
     */
    private ItemListAdapter cardVersionsAdapter;
    @Bind(R.id.filter_item_card_versions_progressbar)
    ProgressBar progressBar;
    @Bind(R.id.text_squads)
    TextView textSquads;
    @Bind(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @Bind(R.id.text_transfers)
    TextView textTransfers;
    @Bind(R.id.text_upgrades)
    TextView textUpgrades;
    @Bind(R.id.text_revision)
    TextView textRevision;
    @Bind(R.id.layout_versions)
    ViewGroup layoutVersions;

    /**
     * Holds a colour resource id, not a resolved colour; applyTheme sets it on each bind and
     * applyFilterState resolves it with getColor for options that are not active.
     */
    private int defaultTextColor;

    /**
     * One presenter per holder, kept across rebinds as RecyclerView recycles this holder.
     */
    private FilterCardVersionsPresenter presenter = new FilterCardVersionsPresenter();

    public FilterCardVersionsItemViewHolder(View view) {
        super(view);
        presenter.attachViewHolder(this);
        // setupRecycler dereferences cardVersionsRecyclerView, so the bound views must already be
        // in place when super returns.
        setupRecycler();
    }

    private void applyTheme() {
        // Only defaultTextColor depends on this check; the ThemeUtils2 calls below are given both
        // the light and the dark resource instead.
        if (ThemeUtils2.isDarkMode()) {
            defaultTextColor = R.color.text_primary_dark;
        } else {
            defaultTextColor = R.color.text_primary_light;
        }

        ThemeUtils2.setTextColor(layoutMain, R.id.text_squads, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_transfers, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_upgrades, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColor(layoutMain, R.id.text_revision, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.setBackground(layoutMain, R.id.text_squads, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.text_transfers, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.text_upgrades, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.text_revision, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
    }

    private void setupRecycler() {
        cardVersionsAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                presenter.onClubSelected(item);
            }
        });
        // The spacing decoration and the layout manager both use 3 columns, matching getSpanCount,
        // so all three must change together; the spacing is the rhythmTwoTwelfth dimension in
        // pixels.
        cardVersionsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(FbApplication.getDataController().getDimensionPixelSize(R.dimen.Android_Design_rhythmTwoTwelfth), 3));
        cardVersionsRecyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));
        cardVersionsRecyclerView.setAdapter(cardVersionsAdapter);
    }

    @OnClick(R.id.text_squads)
    public void onSquads() {
        presenter.showSquadPicker();
    }

    @OnClick(R.id.text_transfers)
    public void onTransfers() {
        presenter.filterTransfers();
    }

    @OnClick(R.id.text_upgrades)
    public void onUpgrades() {
        presenter.filterUpgrades();
    }

    @OnClick(R.id.text_revision)
    public void onRevision() {
        presenter.showRevisionPicker();
    }

    @Override
    public void bind(FilterCardVersionsListItem item, int position, ItemClickListener itemClickListener) {
        super.bind(item, position, itemClickListener);
        // Hides the grid (GONE) and shows the progress bar before any load is started.
        setLoading(true);
        // Runs before the loads so that defaultTextColor matches the current mode by the time
        // filter state is applied.
        applyTheme();
        // A missing year is replaced by the current screen year and written back into the item, so
        // later binds of the same item skip this step.
        if (item.getYear() == null) {
            item.setYear(FbApplication.getInstance().getCurrentScreenYear());
        }
        // The year title check wins over the year itself, then a past year, else the current data
        // is shown. Example: with no year title and a past year, layoutVersions is hidden and data
        // comes from loadFromDatabase.
        if (EvolutionViewHelper.isYearTitleShown()) {
            layoutVersions.setVisibility(View.GONE);
            presenter.fetchAndFilter(item.getYear());
        } else if (ViewUtils3.isPastYear(item.getYear())) {
            layoutVersions.setVisibility(View.GONE);
            presenter.loadFromDatabase(item.getYear());
        } else {
            // The cache is cleared only when the layout goes from hidden to visible, for example
            // when this recycled holder was last bound to a past year; an already visible layout
            // keeps it.
            if (layoutVersions.getVisibility() == View.GONE) {
                presenter.clearCache();
                layoutVersions.setVisibility(View.VISIBLE);
            }
            presenter.showItems(item.getYear());
        }
    }

    /**
     * Must match the 3 columns set in setupRecycler.
     */
    public int getSpanCount() {
        return 3;
    }

    public void applyFilterState(String idsString, String squad, String transfers, String revision) {
        // A null idsString leaves this empty array, so every version item below ends up
        // deselected.
        String[] ids = new String[0];
        ids = idsString == null ? ids : idsString.split(",");

        // Mark the leading version items whose ids are in the comma-separated list
        for (int i = 0; i < cardVersionsAdapter.getItemCount(); i++) {
            // Stops at the first item that is not a VersionListItem; version items after it keep
            // their state.
            if (!(cardVersionsAdapter.getItems().get(i) instanceof VersionListItem)) {
                break;
            }

            VersionListItem cardVersionItem = (VersionListItem) cardVersionsAdapter.getItems().get(i);
            // Example: idsString "3,7" gives ids {"3","7"}; an unselected item with id "7" becomes
            // selected and is redrawn, a selected item with id "5" is deselected and redrawn, and
            // items whose state is unchanged get no notify. A version item with a null card
            // version is always deselected.
            if ((cardVersionItem.getCardVersion() != null) && ViewUtils3.arrayContains(ids, cardVersionItem.getCardVersion().getId())) {
                boolean wasSelected = cardVersionItem.isSelected();
                cardVersionItem.setSelected(true);
                if (!wasSelected)
                    cardVersionsAdapter.notifyItemChanged(i);
            } else {
                boolean wasSelected = cardVersionItem.isSelected();
                cardVersionItem.setSelected(false);
                if (wasSelected)
                    cardVersionsAdapter.notifyItemChanged(i);
            }
        }

        // Any non-null squad, whatever its value, marks the option in popup_ok bold.
        if (squad != null) {
            textSquads.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
            textSquads.setTypeface(null, Typeface.BOLD);
        } else {
            textSquads.setTextColor(FbApplication.getDataController().getColor(defaultTextColor));
            textSquads.setTypeface(null, Typeface.NORMAL);
        }

        // Transfers and upgrades act as one choice: null resets both, "transfers" or "upgrades"
        // marks that one and resets the other, and any other value leaves both as they are.
        if (transfers == null) {
            textTransfers.setTextColor(FbApplication.getDataController().getColor(defaultTextColor));
            textTransfers.setTypeface(null, Typeface.NORMAL);
            textUpgrades.setTextColor(FbApplication.getDataController().getColor(defaultTextColor));
            textUpgrades.setTypeface(null, Typeface.NORMAL);
        } else if ("transfers".equals(transfers)) {
            textTransfers.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
            textTransfers.setTypeface(null, Typeface.BOLD);
            textUpgrades.setTextColor(FbApplication.getDataController().getColor(defaultTextColor));
            textUpgrades.setTypeface(null, Typeface.NORMAL);
        } else if ("upgrades".equals(transfers)) {
            textTransfers.setTextColor(FbApplication.getDataController().getColor(defaultTextColor));
            textTransfers.setTypeface(null, Typeface.NORMAL);
            textUpgrades.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
            textUpgrades.setTypeface(null, Typeface.BOLD);
        }

        if (revision != null) {
            textRevision.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
            textRevision.setTypeface(null, Typeface.BOLD);
        } else {
            textRevision.setTextColor(FbApplication.getDataController().getColor(defaultTextColor));
            textRevision.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setVersions(List<Countable> items) {
        // A null list is swapped for an empty one before appending, and applyFilters is called
        // only after the append.
        cardVersionsAdapter.appendItems(items == null ? new ArrayList<>() : items);
        presenter.applyFilters();
    }

    public void setLoading(boolean isLoading) {
        // When not loading, the progress bar becomes INVISIBLE and keeps its layout space, while
        // during loading the grid is removed entirely with GONE.
        cardVersionsRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }
}
