/*
 * Shows a dialog with a three-column grid of players that the user narrows by typing a name or
 * picking a country. A presenter attached in onCreate supplies the list, the loading state and the
 * country filter through the view interface. The full list is kept in players, and each change to
 * the search text or country runs filterPlayers over it again and hands the result to the adapter.
 * Views and adapter exist only after onCreate, and dismissing the dialog destroys the presenter.
 */
package com.renvevan.mvp.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import shared.AppSettings;
import common.BusHelper;
import common.FilterItem;
import common.FilterListener;
import common.ManagerClickListener;
import common.ManagerImageProvider;
import common.ManagerPresenter;
import common.ManagerView;
import x.PlayerGenerationsAdapter;
import common.PlayerItem;
import app.core.ScreenEvent;
import x.ThemeUtils;

public class ManagerDialog extends Dialog implements ManagerView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear_search)
    ImageView imageClearSearch;
    @Bind(R.id.filters_container)
    FlowLayout layoutFilters;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private PlayerGenerationsAdapter adapter;
    private ManagerPresenter presenter = new ManagerPresenter();
    private String countryId;
    /**
     * Null after onClear, but an empty string when the field is emptied while the watcher is
     * attached.
     */
    private String searchText;
    /**
     * Unfiltered list from setPlayers, kept so that each filter change starts again from the whole
     * set.
     */
    private List<PlayerItem> players;
    private String managerKey;
    private TextWatcher searchWatcher;
    FilterListener filterListener;

    private void refreshPlayers() {
        adapter.setItems(filterPlayers(players, countryId, searchText));
        // Jumps to the top only when no filter is set at all. An empty search string counts as set
        // here, so after resetSearch(false) the list keeps its position.
        if (searchText == null && countryId == null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void onDismissed(DialogInterface d) {
        if (presenter != null) presenter.destroy();
    }

    private void applyTheme() {
        boolean isLight = AppSettings.isLightTheme();
        if (isLight) {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getAppColor(R.color.popup_backlight_light));
        } else {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getAppColor(R.color.popup_backlight_dark));
        }
        ThemeUtils.applyCardColor(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark, isLight);
        ThemeUtils.applyTextColor(layoutMain, R.id.text_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isLight);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark, isLight);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark, isLight);

        ThemeUtils.applyEditTextColor(layoutMain, R.id.edit_search, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyHintColor(layoutMain, R.id.edit_search, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.applyImageTint(layoutMain, R.id.image_clear_search, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils.applyTextColor(layoutMain, R.id.text_nation, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, isLight);
        ThemeUtils.applyImageTint(layoutMain, R.id.icon_nation, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * A null list is returned as null; otherwise a new list is built, and entries without a
     * manager are always dropped.
     */
    private List<PlayerItem> filterPlayers(List<PlayerItem> items, String countryId, String searchText) {
        if (items == null) return items;
        ArrayList<PlayerItem> result = new ArrayList<>();
        for (PlayerItem item : items) {
            if (item.getManager() == null) continue;
            boolean textOk = true;
            // Empty text means no text filter. First and last names are joined with no space and
            // compared in lower case, so "Ann" and "Lee" give "annlee", which the query "nL"
            // matches across the join.
            if (searchText != null && searchText.length() > 0) {
                String searchSource = "";
                if (item.getManager().getFirstName() != null) searchSource += item.getManager().getFirstName();
                if (item.getManager().getLastName() != null) searchSource += item.getManager().getLastName();
                textOk = searchSource.toLowerCase().contains(searchText.toLowerCase());
            }

            boolean countryOk = true;
            // With a country set, managers without a country id are excluded; the match is exact
            // and case-sensitive.
            if (countryId != null) {
                countryOk = item.getManager().getCountryId() != null && item.getManager().getCountryId().equals(countryId);
            }

            if (textOk && countryOk) result.add(item);
        }
        return result;
    }

    @Override
    public void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addFilter(FilterItem filterItem) {
        // Clearing the container first keeps at most one filter chip, and the new filter's country
        // id replaces countryId, even when it is null.
        layoutFilters.removeAllViews();
        AddedFilterView filterView = new AddedFilterView(getContext());
        filterView.setTag(filterItem);
        filterView.setFilter(filterItem.getLabel(), filterListener);
        layoutFilters.addView(filterView);

        countryId = filterItem.getCountryId();
        refreshPlayers();
    }

    @Override
    public void setPlayers(List<PlayerItem> items) {
        // The list is stored as given and shown with the filters already set.
        players = items;
        // Unlike refreshPlayers, this never scrolls the list back to the top.
        adapter.setItems(filterPlayers(items, countryId, searchText));
    }

    @Override
    public void close() {
        dismiss();
    }

    public ManagerDialog(Context context) {
        super(context, R.style.CommonPopupDialog);
    }

    public void resetSearch(boolean resetText) {
        imageClearSearch.setVisibility(View.GONE);
        if (resetText) {
            // With the watcher detached, afterTextChanged does not run, so searchText keeps the
            // caller's value (null from onClear) and no extra refresh happens. In the other branch
            // the watcher runs, sets searchText to an empty string and refreshes.
            editSearch.removeTextChangedListener(searchWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(searchWatcher);
        } else {
            editSearch.setText(null);
        }
    }

    @OnClick(R.id.image_clear_search)
    public void onClear() {
        // Set here because the watcher is detached during the reset and will not update
        // searchText.
        searchText = null;
        resetSearch(true);
        refreshPlayers();
    }

    @OnClick(R.id.button_close)
    public void onClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_manager_selector);

        // Binding must come first, since the adapter, recycler and watcher lines all use bound
        // fields.
        ButterKnife.bind(this, this);
        adapter = new PlayerGenerationsAdapter(new ManagerImageProvider(managerKey), new ManagerClickListener());
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getAppContext(), 3));
        recyclerView.setAdapter(adapter);
        // Adapter and recycler are ready before the presenter is attached, so setPlayers can
        // already be served.
        presenter.attach(this, managerKey);
        // Ties presenter teardown to every way the dialog closes, onClose and close included.
        setOnDismissListener(d -> ManagerDialog.this.onDismissed(d));
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                imageClearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                refreshPlayers();
            }
        };
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
        applyTheme();
        BusHelper.post(new ScreenEvent("Manager selection"));
    }

    @OnClick(R.id.layout_nation)
    public void onNation() {
        presenter.onNationClick();
    }

}
