/*
 * Shows a list of player items from an ImportTradepilePresenter, with a search box, removable
 * filter chips and a sort header, and forwards every user action to that presenter. onCreateView
 * binds the views, attaches the fragment as the presenter's view and requests page 1. The
 * presenter can then read the sort key, order and visibility through the view interface, and it
 * delivers results through showFilters and showPlayers. Sort and order taps change local state,
 * relabel the header, empty the adapter and ask for a refresh. The adapter is created once per
 * fragment instance and outlives each view tree, so it is emptied explicitly before each reload.
 */
package com.renvevan.mvp.import_home.tradepile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.FilterParam;
import app.core.ImportTradepilePlayerListItem;
import app.core.ImportTradepilePresenter;
import app.core.ImportTradepileView;
import app.core.ItemListAdapter;
import app.core.TradepilePlayerClickHandler;

public class ImportTradepileFragment extends BaseFragment implements ImportTradepileView {


    /**
     * The bound fields below are filled by ButterKnife.bind in onCreateView and nulled by unbind
     * in onDestroyView; they are valid only between those calls.
     */
    @Bind(R.id.filters_container)
    FlowLayout layoutFilters;

    @Bind(R.id.scroll_filters)
    ScrollView scrollFilters;

    @Bind(R.id.layout_filter_buttons)
    ViewGroup layoutFilterButtons;

    @Bind(R.id.text_no_players)
    TextView textNoPlayers;

    @Bind(R.id.image_top_bg)
    ImageView imageTopBg;

    @Bind(R.id.recycler)
    RecyclerView recycler;

    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;

    @Bind(R.id.image_clear)
    ImageView imageClear;

    @Bind(R.id.edit_search)
    EditText editSearch;

    @Bind(R.id.layout_sort_list)
    ViewGroup layoutSortList;

    @Bind(R.id.text_sort)
    TextView textSort;

    @Bind(R.id.text_order)
    TextView textOrder;

    /**
     * Sort key and order are plain strings handed to the presenter through getSortKey and
     * getOrder. They start as amount, descending, and only the values checked in updateSortLabels
     * get a label.
     */
    private String sortKey = "amount";
    private String sortOrder = "desc";

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created with the fragment, so the presenter survives view recreation; attachView and
     * detachView bracket each view tree.
     */
    private ImportTradepilePresenter presenter = new ImportTradepilePresenter();

    /**
     * Every text change calls presenter.search, so typing three letters triggers three searches.
     * The clear icon shows only while the box holds text: typing "a" shows it, and deleting that
     * letter hides it again.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = charSequence == null ? "" : charSequence.toString();
            imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Gets a tag from a filter chip and asks the presenter to remove that filter; showFilters sets
     * each chip's tag to its FilterParam.
     */
    ApplyFiltersListener filterListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object tag) {
            presenter.removeFilter(tag);
        }
    };

    /**
     * Rebuilds both header labels by inserting a localized name into a format string. For example,
     * sortKey "price" fills the sort-by format with the import_home_2nd_lbin string. An unknown
     * key or order sets an empty label, so no stale text remains.
     */
    private void updateSortLabels() {
        if (sortKey.equals("amount")) {
            textSort.setText(String.format(FbApplication.getApp().getString(R.string.import_sort_by), FbApplication.getApp().getString(R.string.import_quantity)));
        } else if (sortKey.equals("sum_boughtfor")) {
            textSort.setText(String.format(FbApplication.getApp().getString(R.string.import_sort_by), FbApplication.getApp().getString(R.string.import_bought_for_sum)));
        } else if (sortKey.equals("price")) {
            textSort.setText(String.format(FbApplication.getApp().getString(R.string.import_sort_by), FbApplication.getApp().getString(R.string.import_home_2nd_lbin)));
        } else {
            textSort.setText("");
        }

        if (sortOrder.equals("asc")) {
            textOrder.setText(String.format(FbApplication.getApp().getString(R.string.import_order), FbApplication.getApp().getString(R.string.import_asc)));
        } else if (sortOrder.equals("desc")) {
            textOrder.setText(String.format(FbApplication.getApp().getString(R.string.import_order), FbApplication.getApp().getString(R.string.import_desc)));
        } else {
            textOrder.setText("");
        }
    }

    @Override
    public String getSortKey() {
        return sortKey;
    }

    @Override
    public String getOrder() {
        return sortOrder;
    }

    @Override
    public ImportTradepilePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built here rather than in onCreateView, so its items persist while the
        // view is destroyed and recreated.
        adapter = new ItemListAdapter(new TradepilePlayerClickHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_import_tradepile, container, false);
        // Binding has to come first: attachView and loadPage follow, and showFilters and
        // showPlayers use the bound fields.
        ButterKnife.bind(this, rootView);

        presenter.attachView(this);

        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);

        // Labels come from the current fields, so a recreated view shows the sort chosen earlier
        // instead of the layout's default text.
        updateSortLabels();

        presenter.loadPage(1);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order matters here: recycler is still read after detaching, and ButterKnife.unbind then
        // sets it to null, so the adapter must be cleared before unbind.
        presenter.detachView();
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    @OnClick(R.id.image_clear)
    public void onClearSearch() {
        // Setting the text to null empties the box and fires searchWatcher, which hides the clear
        // icon.
        editSearch.setText(null);
        presenter.search();
    }

    @OnClick(R.id.button_apply)
    public void onApplyFilters() {
        // Old rows are dropped before page 1 loads, so the new results replace the list instead of
        // extending it.
        resetAdapter();
        presenter.loadPage(1);
    }

    @OnClick(R.id.button_clear)
    public void onClearFilters() {
        // The search text is cleared first because showFilters keeps the filter panel visible
        // while the box holds text.
        editSearch.setText(null);
        presenter.clearFilters();
    }

    @OnClick(R.id.layout_club)
    public void onClub() {
        presenter.selectClub();
    }

    @OnClick(R.id.layout_nation)
    public void onNation() {
        presenter.selectNation();
    }

    @OnClick(R.id.layout_league)
    public void onLeague() {
        presenter.selectLeague();
    }

    @OnClick(R.id.layout_position)
    public void onPosition() {
        presenter.selectPosition();
    }

    @OnClick(R.id.layout_level)
    public void onVersions() {
        presenter.selectVersions();
    }

    @OnClick(R.id.layout_rating)
    public void onRating() {
        presenter.selectRating();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @OnClick(R.id.text_sort)
    public void onSort() {
        // Toggles the sort option list; any state other than GONE, INVISIBLE included, is treated
        // as open and hidden.
        if (layoutSortList.getVisibility() == View.GONE) {
            layoutSortList.setVisibility(View.VISIBLE);
        } else {
            layoutSortList.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.text_quantity)
    public void onQuantity() {
        // Each sort option sets its key, relabels, drops the current rows, refreshes and closes
        // the option list. The order is left alone, so switching from quantity to bought-for keeps
        // a descending order.
        sortKey = "amount";
        updateSortLabels();
        resetAdapter();
        presenter.refresh();
        layoutSortList.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_bought_for)
    public void onBoughtFor() {
        sortKey = "sum_boughtfor";
        updateSortLabels();
        resetAdapter();
        presenter.refresh();
        layoutSortList.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_2nd_bin)
    public void on2ndBin() {
        sortKey = "price";
        updateSortLabels();
        resetAdapter();
        presenter.refresh();
        layoutSortList.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_order)
    public void onOrder() {
        // Flips between asc and desc. Any other value is left as it is, and only the relabel and
        // reload happen. Unlike the sort options, this handler does not close the option list.
        if (sortOrder.equals("asc")) {
            sortOrder = "desc";
        } else if (sortOrder.equals("desc")) {
            sortOrder = "asc";
        }

        updateSortLabels();
        resetAdapter();
        presenter.refresh();
    }

    @Override
    public void showFilters(List<FilterParam> filters) {
        // Chips are rebuilt from scratch on each call. With no filters and an empty search box,
        // the panel and its buttons are hidden and the list reloads from page 1. With two filters,
        // two chips are added, each labelled by getLeagueName and tagged with its FilterParam for
        // filterListener. An empty filter list with search text still shows the panel, with no
        // chips.
        layoutFilters.removeAllViews();
        if (filters.size() == 0 && editSearch.getText().toString().length() == 0) {
            scrollFilters.setVisibility(View.GONE);
            layoutFilterButtons.setVisibility(View.GONE);
            resetAdapter();
            presenter.loadPage(1);
        } else {
            scrollFilters.setVisibility(View.VISIBLE);
            layoutFilterButtons.setVisibility(View.VISIBLE);
            for (FilterParam entry : filters) {
                AddedFilterView view = new AddedFilterView(getContext());
                view.setTag(entry);
                view.setFilter(entry.getLeagueName(), filterListener);
                layoutFilters.addView(view);
            }
            // The scroll is posted so it runs after the new chips have been laid out; a direct
            // call would scroll to the bottom of the old content.
            scrollFilters.post(new Runnable() {
                @Override
                public void run() {
                    scrollFilters.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void showPlayers(List<ImportTradepilePlayerListItem> players) {
        adapter.setItems(players);
        // The no-players text appears only when both the incoming list and the adapter are empty
        // after setItems.
        textNoPlayers.setVisibility(players.size() == 0 && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the adapter's rows without touching the presenter; each caller pairs it with a
     * reload.
     */
    public void resetAdapter() {
        adapter.clearItems();
    }
}
