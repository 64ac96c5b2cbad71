/*
 * Shows the user's squads as a swipeable list, with a placeholder when the list is empty, driven
 * throughout by a MyGenerationsSquadsPresenter. The screen also has two mutually exclusive type
 * toggles, a strip of removable filter chips, and rating, formation and chemistry shortcuts.
 * Control goes one way: click and swipe handlers forward to the presenter, and the presenter calls
 * back through the view methods such as showSquads, showFilters, onItemRemoved and onItemChanged.
 * The adapter is made in onCreate and the views are bound in onCreateView. The presenter is
 * attached and loads data in onViewCreated, and is detached in onDestroyView.
 */
package com.renvevan.mvp.my_generations_squads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import shared.Events;
import x.FilterItem;
import com.renvevan.view.FilterRemoveListener;
import app.core.ListItem;
import app.MyGenerationsSquadsAdapter;
import app.MyGenerationsSquadsPresenter;
import app.MyGenerationsSquadsView;
import app.core.ScreenEvent;
import app.core.SquadInfo;
import x.SquadListItem;
import app.SquadViewFactory;
import shared.ThemeColorizer;

public class MyGenerationsSquadsFragment extends BaseFragment implements MyGenerationsSquadsView {

    @Bind(R.id.my_squads_list)
    RecyclerView recycler;
    @Bind(R.id.layout_no_squads)
    ViewGroup layoutNoSquads;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_info)
    TextView textInfo;
    @Bind(R.id.layout_generations_only)
    ViewGroup layoutGenerationsOnly;
    @Bind(R.id.layout_custom_only)
    ViewGroup layoutCustomOnly;

    @Bind(R.id.image_filter_custom)
    ImageView imageFilterDraft;
    @Bind(R.id.image_filter_generations)
    ImageView imageFilterBuilder;
    @Bind(R.id.filters_container)
    FlowLayout layoutFilters;
    @Bind(R.id.scroll_filters)
    ScrollView scrollFilters;
    @Bind(R.id.layout_filter_buttons)
    ViewGroup layoutFilterButtons;
    @Bind(R.id.view_filter_buttons_space)
    View viewFilterButtonsSpace;

    @Bind(R.id.text_builder_only)
    TextView textBuilderOrGenerationsOnly;
    @Bind(R.id.text_draft_only)
    TextView textDraftOrCustomOnly;

    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * Created in onCreate and kept across view recreation; each new RecyclerView gets this same
     * adapter in onCreateView.
     */
    protected MyGenerationsSquadsAdapter adapter;
    @Getter
    protected MyGenerationsSquadsPresenter presenter = new MyGenerationsSquadsPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_my_generations_squads, container, false);
        // Must run before any bound field is touched, since every line below reads those fields
        // and would throw a NullPointerException otherwise.
        ButterKnife.bind(this, view);

        // adapter is already set here because onCreate runs before onCreateView in the fragment
        // lifecycle.
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        attachSwipeToDelete(recycler);

        // Theme colours are applied once the views exist, because updateTheme looks them up by id
        // under layoutMain.
        updateTheme();

        textScreenTitle.setText(getTitle());
        setupAppBar(appBarLayout, presenter);
        setupToolbar(textScreenTitle, viewToolbarSpace);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching before loadData lets the presenter's results reach this view through the view
        // interface methods.
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the presenter drop its reference to this fragment once the bound
        // views are gone.
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyGenerationsSquadsAdapter(new SquadViewFactory());

        // Track screen event
        Events.post(new ScreenEvent(getScreenName()));
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.generations_my_squads_title);
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * A swipe in either horizontal direction triggers deletion. Drag flags are zero both in the
     * constructor and in getMovementFlags, so a drag never starts and onMove isn't reached that
     * way.
     */
    private void attachSwipeToDelete(RecyclerView mRecyclerView) {
        // Enable swipe-to-delete
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // This callback leaves the adapter unchanged. It passes the squad id,
                        // position and type to the presenter, and the row itself is removed by
                        // onItemRemoved.
                        int position = viewHolder.getAdapterPosition();
                        ListItem item = adapter.getItem(position);
                        // Rows that are not a SquadListItem, or whose squad is null, pass nothing
                        // to the presenter.
                        if (item instanceof SquadListItem) {
                            SquadInfo squadInfo = ((SquadListItem) item).getSquad();
                            if (squadInfo != null) {
                                presenter.onDeleteSquad(squadInfo.getId(), position, squadInfo.getSquadType());
                            }
                        }
                    }

                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                    }
                });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void showSquads(List<SquadListItem> items) {
        // A null list is handled as empty, which shows the layoutNoSquads placeholder: an empty
        // list gives VISIBLE, three items give GONE.
        if (items == null) {
            items = new ArrayList<>();
        }
        layoutNoSquads.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(items);
    }

    @Override
    public void onItemRemoved(int position) {
        // Positions at or past the end are ignored: with 3 items, position 3 returns without any
        // change.
        if (adapter.getItemCount() <= position) return;
        adapter.removeItem(position);
        // Placeholder visibility is recomputed after the removal, so deleting the last remaining
        // squad reveals it.
        layoutNoSquads.setVisibility(adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemChanged(int position) {
        if (adapter.getItemCount() <= position) return;
        // Redraws just that one row, behind the same end-of-list guard as onItemRemoved.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void updateTheme() {
        // Each ThemeColorizer call gives a root view, a target id and a light and dark resource
        // pair.
        ThemeColorizer.setBackgroundColors(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeColorizer.setDividerColors(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.no_my_squads_found, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_screen_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_info, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_builder_only, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_draft_only, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_formation, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_info, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setTextColors(layoutMain, R.id.text_info_title, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeColorizer.setDrawables(layoutMain, R.id.layout_generations_only, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeColorizer.setDrawables(layoutMain, R.id.layout_custom_only, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);

        ThemeColorizer.setImageTints(layoutMain, R.id.image_info, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setImageTints(layoutMain, R.id.image_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setImageTints(layoutMain, R.id.image_formation, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setImageTints(layoutMain, R.id.image_info, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setImageTints(layoutMain, R.id.image_filter_generations, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeColorizer.setImageTints(layoutMain, R.id.image_filter_custom, R.color.text_primary_light, R.color.text_primary_dark);
        // Rows are rebound so that list items pick up the theme too. The null check covers a call
        // made before onCreate has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getScreenName() {
        // This is the name sent in the ScreenEvent posted from onCreate.
        return "My Generations Custom Squads";
    }

    @Override
    public void showFilters(List<FilterItem> filtersItems) {
        // Old chips are cleared first, so each call rebuilds the strip from the given list.
        layoutFilters.removeAllViews();
        // With no filters, the chip strip, its buttons and the spacer are hidden, and the filters
        // are re-applied from the two toggles alone.
        if (filtersItems.size() == 0) {
            scrollFilters.setVisibility(View.GONE);
            layoutFilterButtons.setVisibility(View.GONE);
            viewFilterButtonsSpace.setVisibility(View.GONE);
            onApplyFilters();
            return;
        }
        scrollFilters.setVisibility(View.VISIBLE);
        layoutFilterButtons.setVisibility(View.VISIBLE);
        viewFilterButtonsSpace.setVisibility(View.VISIBLE);

        for (FilterItem item : filtersItems) {
            // Each chip keeps its FilterItem as the view tag, and filterRemoveListener hands
            // whatever tag it receives to presenter.onFilterRemoved.
            AddedFilterView view = new AddedFilterView(getContext());
            view.setTag(item);
            view.setFilter(item.getName(), filterRemoveListener);
            layoutFilters.addView(view);
        }
        // Posting defers the scroll until the new chips are laid out, so fullScroll reaches the
        // real bottom of the strip.
        scrollFilters.post(new Runnable() {
            @Override
            public void run() {
                scrollFilters.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @OnClick(R.id.layout_info_icon)
    void onInfo() {
        // Any state other than GONE, INVISIBLE included, becomes GONE, and GONE becomes VISIBLE.
        textInfo.setVisibility(textInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.layout_generations_only)
    void onGenerationsOnly() {
        // Toggles this option and clears the other, so at most one of the two is selected.
        // Starting with both off, tapping here gives (true, false), and tapping custom next gives
        // (false, true).
        layoutGenerationsOnly.setSelected(!layoutGenerationsOnly.isSelected());
        if (layoutCustomOnly.isSelected())
            layoutCustomOnly.setSelected(false);
        // Filters are re-applied at once, without waiting for the Apply button.
        onApplyFilters();
    }

    @OnClick(R.id.layout_custom_only)
    void onCustomOnly() {
        // Mirrors onGenerationsOnly: starting with both off, tapping custom twice ends at (false,
        // false).
        layoutCustomOnly.setSelected(!layoutCustomOnly.isSelected());
        if (layoutGenerationsOnly.isSelected())
            layoutGenerationsOnly.setSelected(false);
        onApplyFilters();
    }

    @OnClick(R.id.text_create_squad)
    void onCreateSquad() {
        // Only the custom toggle selects createCustomSquad; with the generations toggle on, or
        // neither toggle selected, createSquad runs.
        if (layoutCustomOnly.isSelected())
            presenter.createCustomSquad();
        else
            presenter.createSquad();
    }

    /**
     * Initialised with the instance, so it exists before showFilters hands it to any chip.
     */
    FilterRemoveListener filterRemoveListener = new FilterRemoveListener() {
        @Override
        public void onRemove(Object tag) {
            presenter.onFilterRemoved(tag);
        }
    };

    /**
     * This and the handlers below forward straight to the presenter; the click itself is attached
     * by the generated ViewBinder.
     */
    @OnClick(R.id.layout_rating)
    public void onRating() {
        presenter.openRating();
    }

    @OnClick(R.id.layout_formation)
    public void onFormation() {
        presenter.openFormation();
    }

    @OnClick(R.id.layout_chemistry)
    public void onChemistry() {
        presenter.openChemistry();
    }

    @OnClick(R.id.button_apply)
    public void onApplyFilters() {
        // Sends the toggle states as (generationsOnly, customOnly). The toggles and an empty
        // showFilters call this too, not only the Apply button.
        presenter.applyFilters(layoutGenerationsOnly.isSelected(), layoutCustomOnly.isSelected());
    }

    @OnClick(R.id.button_clear)
    public void onClearFilters() {
        // Changes no views itself; the chip strip only changes when showFilters runs again.
        presenter.clearFilters();
    }

}
