/*
 * Shows a three-column grid of years drawn from FilterFormatter and reports a tapped year through
 * YearItemClickListener, which calls hideLoading on this dialog and then the
 * OnYearSelectedListener. The adapter is created in the constructor. onCreate binds the views,
 * attaches the adapter, fills it through loadYears and pins the list height once layout has run.
 * loadYears checks selectedYear, then hideSwitch, then filterMode to pick the list; the base and
 * evolution switches change filterMode and reload.
 */
package com.renvevan.common.filter_drawers.year;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.DialogContext;
import app.core.FilterFormatter;
import app.core.FilterYearItem;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.ViewUtils3;

public class FilterYearDialog extends FilterDialog {

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.text_base)
    TextView textBase;
    @Bind(R.id.text_evolution)
    TextView textEvolution;

    @Bind(R.id.nested_scroll)
    NestedScrollView nestedScroll;

    @Bind(R.id.layout_switch)
    ViewGroup layoutSwitch;

    private ItemListAdapter adapter;
    /**
     * When non-null, loadYears builds the range from this year and ignores both hideSwitch and
     * filterMode.
     */
    private Integer selectedYear = null;
    // 657 selects the base year list, 209 the evolution year list
    private int filterMode = 657;
    private OnYearSelectedListener listener;
    /**
     * When true, the mode switch is removed and, unless selectedYear is set, the year range starts
     * at 22.
     */
    private boolean hideSwitch;

    /**
     * The adapter exists before onCreate; its click listener holds this dialog and the same
     * listener, so year taps are handled there rather than in this class.
     */
    public FilterYearDialog(DialogContext dialogContext, boolean hideSwitch, OnYearSelectedListener listener) {
        super(dialogContext);
        this.hideSwitch = hideSwitch;
        this.listener = listener;
        adapter = new ItemListAdapter(new YearItemClickListener(this, listener));
    }

    /**
     * Same as the other constructor but also sets selectedYear, which takes precedence in
     * loadYears.
     */
    public FilterYearDialog(DialogContext dialogContext, boolean hideSwitch, Integer selectedYear, OnYearSelectedListener listener) {
        super(dialogContext);
        this.hideSwitch = hideSwitch;
        this.selectedYear = selectedYear;
        this.listener = listener;
        adapter = new ItemListAdapter(new YearItemClickListener(this, listener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_year);

        ButterKnife.bind(this, this);

        setupListeners();
        // textTitle is an inherited field filled by the parent binder, so this line must follow
        // ButterKnife.bind.
        textTitle.setText(FbApplication.getDataController().getString(R.string.players_list_filter_year_title));

        // GONE removes the switch and its space; loadYears already ignores filterMode in this
        // case.
        if (hideSwitch)
            layoutSwitch.setVisibility(View.GONE);

        setupRecycler();

        loadYears();

        // Registered after the items are set, so the layout pass that follows measures the filled
        // grid.
        syncRecyclerHeight();
    }

    /**
     * If selectedYear is set or hideSwitch is true, loadYears ignores filterMode, so the press
     * only moves the highlight.
     */
    @OnClick(R.id.text_base)
    void onBase() {
        filterMode = 657;
        highlightSwitch(R.id.text_base);
        loadYears();
    }

    @OnClick(R.id.text_evolution)
    void onEvolution() {
        filterMode = 209;
        highlightSwitch(R.id.text_evolution);
        loadYears();
    }

    /**
     * The layout listener removes itself on its first callback and schedules syncHeights 300 ms
     * later, so the sync is attempted once.
     */
    private void syncRecyclerHeight() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.postDelayed(this::syncHeights, 300);
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            private void syncHeights() {
                // A height of 0 means the recycler has not been laid out yet; the sync is then
                // skipped and not retried.
                if (recyclerView.getHeight() != 0) {
                    // Both calls take the recycler's current height, so the scroll container ends
                    // up the same height as the grid.
                    ViewUtils3.setHeight(recyclerView, recyclerView.getHeight());
                    ViewUtils3.setHeight(nestedScroll, recyclerView.getHeight());
                }
            }
        });
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        // Three columns, so seven years fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));
    }

    /**
     * The default branch matches the base case; this class passes only the two switch ids.
     */
    private void highlightSwitch(int id) {
        switch (id) {
            case R.id.text_base:
                textBase.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
                textEvolution.setBackground(null);
                break;
            case R.id.text_evolution:
                textBase.setBackground(null);
                textEvolution.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
                break;
            default:
                textBase.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_filter_switch_selected));
                textEvolution.setBackground(null);
        }
    }

    /**
     * Example: with selectedYear 19, getYearRange is called with 19 and the integer parsed from
     * RenvevanUrls.getVersion(), whatever hideSwitch or filterMode hold. With no selectedYear and
     * hideSwitch false, filterMode 209 loads getPastYearOptions.
     */
    private void loadYears() {
        if (selectedYear != null) {
            adapter.setItems(toYearItems(Arrays.asList(FilterFormatter.getYearRange(ViewUtils3.toInt(selectedYear), ViewUtils3.parseInt(RenvevanUrls.getVersion())))));
        } else if (hideSwitch) {
            adapter.setItems(toYearItems(Arrays.asList(FilterFormatter.getYearRange(22, ViewUtils3.parseInt(RenvevanUrls.getVersion())))));
        } else if (filterMode == 657) {
            adapter.setItems(toYearItems(Arrays.asList(FilterFormatter.getRecentYearOptions())));
        } else {
            adapter.setItems(toYearItems(Arrays.asList(FilterFormatter.getPastYearOptions())));
        }
    }

    /**
     * A null list gives an empty item list; otherwise one FilterYearItem is made per string, in
     * the same order.
     */
    private List<FilterYearItem> toYearItems(List<String> years) {
        List<FilterYearItem> items = new ArrayList<>();
        if (years != null) {
            for (String year : years) {
                items.add(new FilterYearItem(year));
            }
        }
        return items;
    }

    /**
     * Receives the year string taken from the tapped item's getYear.
     */
    public interface OnYearSelectedListener {
        void onSelected(String year);
    }
}
