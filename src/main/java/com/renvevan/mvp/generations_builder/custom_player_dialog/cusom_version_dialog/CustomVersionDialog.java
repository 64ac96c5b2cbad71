/*
 * A dialog that lists item versions in a list or grid, with an optional search box and a year
 * picker that reloads the list for another year. The constructor only stores its arguments.
 * onCreate then inflates the layout, binds the views, attaches the ItemSearchPresenter with this
 * dialog as its view, builds the adapter and shows the initial versions. Text typed in the search
 * box goes to presenter.filter. Picking a year rebuilds the versions from ResourceLoader2 cards
 * for that year, and tapping an item dismisses the dialog and reports the item through
 * SelectionForwarder to VersionSelectListener.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.BaseDialog;
import app.core.CardItem;
import app.core.Countable;
import app.core.DialogContext;
import app.core.FilterFormatter;
import app.core.ItemListAdapter;
import app.core.CustomVersionView;
import app.core.ItemSearchPresenter;
import app.core.PreferencesManager;
import app.core.ResourceLoader2;
import app.core.SquadPlayerItem;
import app.core.ViewUtils3;

public class CustomVersionDialog extends BaseDialog implements CustomVersionView {

    /**
     * Year labels from FilterFormatter, loaded in onCreate. toggleYears reads them, so it must not
     * run before onCreate.
     */
    private String[] years;
    private ItemListAdapter adapter;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear)
    ImageView valueClearButton;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.divider)
    View divider;
    /**
     * The full, unfiltered list. It starts as the constructor's list, is replaced on each year
     * change and is what getItems returns.
     */
    private List<? extends Countable> versions;
    @Bind(R.id.layout_years)
    ViewGroup layoutYears;
    @Bind(R.id.image_drop_down)
    ImageView imageDropDown;
    @Bind(R.id.layout_years_list)
    LinearLayout layoutYearsList;
    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.layout_year)
    ViewGroup layoutYear;
    /**
     * Attached in onCreate and detached in close.
     */
    private ItemSearchPresenter presenter = new ItemSearchPresenter();
    /**
     * Holds the year label shown in textYear. setYear compares against it to skip reloading the
     * year that is already selected.
     */
    private String selectedYear;
    private VersionSelectListener listener;
    private String initialYear;
    private String searchHint;
    private boolean useGrid = false;
    private int gridColumns = 3;
    private boolean showAllVersions;
    private boolean showSearch;
    private boolean showYear = true;
    private String title;
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        // Null text is treated as "", so the clear button hides whenever the box is empty and the
        // presenter never receives null. For example, typing "a" shows the button and filters by
        // "a", and onClearSearch brings this back to "" with the button hidden.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String result = s == null ? "" : s.toString();
            valueClearButton.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.filter(result);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // do nothing
        }
    };

    /**
     * Views don't exist yet, so nothing here touches them. gridColumns is read only when useGrid
     * is true.
     */
    public CustomVersionDialog(DialogContext dia, String title, List<? extends Countable> versions, boolean showSearch, String searchHint, boolean useGrid, int gridColumns, String initialYear, boolean showAllVersions, boolean showYear, VersionSelectListener listener) {
        super(dia, R.style.CommonPopupDialog);
        this.title = title;
        this.versions = versions;
        this.showSearch = showSearch;
        this.searchHint = searchHint;
        this.useGrid = useGrid;
        this.gridColumns = gridColumns;
        this.initialYear = initialYear;
        this.showAllVersions = showAllVersions;
        this.showYear = showYear;
        this.listener = listener;
    }

    /**
     * Dark colours are used when either the system night mode or the app's dark-theme preference
     * is on; otherwise light colours are used. The adapter is then refreshed so existing rows are
     * redrawn.
     */
    private void applyTheme() {
        if (FbApplication.getInstance().isNightMode() || PreferencesManager.isDarkTheme()) {
            textTitle.setTextColor(FbApplication.getResourceHelper().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_bg_color_dark));
            ViewUtils3.setImageTint(valueClearButton, FbApplication.getResourceHelper().getColor(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_lines_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.popup_frame_bg_dark));
            editSearch.setTextColor(FbApplication.getResourceHelper().getColor(R.color.text_primary_dark));
            editSearch.setHintTextColor(FbApplication.getResourceHelper().getColor(R.color.text_secondary_dark));
            layoutSearch.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.popup_frame_bg_dark));
            textYear.setTextColor(FbApplication.getResourceHelper().getColor(R.color.text_primary_dark));
            ViewUtils3.setImageTint(imageDropDown, FbApplication.getResourceHelper().getColor(R.color.text_primary_dark));
            layoutYears.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.popup_frame_bg_solid_screen_dark));
        } else {
            textTitle.setTextColor(FbApplication.getResourceHelper().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_bg_color_light));
            ViewUtils3.setImageTint(valueClearButton, FbApplication.getResourceHelper().getColor(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getResourceHelper().getColor(R.color.popup_lines_light));
            recyclerView.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.popup_frame_bg_light));
            editSearch.setTextColor(FbApplication.getResourceHelper().getColor(R.color.text_primary_light));
            editSearch.setHintTextColor(FbApplication.getResourceHelper().getColor(R.color.text_secondary_light));
            layoutSearch.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.popup_frame_bg_light));
            textYear.setTextColor(FbApplication.getResourceHelper().getColor(R.color.text_primary_light));
            ViewUtils3.setImageTint(imageDropDown, FbApplication.getResourceHelper().getColor(R.color.text_primary_light));
            layoutYears.setBackgroundDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.popup_frame_bg_solid_screen_light));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cards with excluded == 1 are skipped, and of the rest only those with available == 1 are
     * kept. For example, cards with (excluded, available) of (0,1), (1,1) and (0,0) yield one
     * item, from the first card. Null items or a null year give an empty list, never null.
     */
    private List<SquadPlayerItem> buildVersions(List<CardItem> items, String year, boolean all) {
        List<SquadPlayerItem> versions = new ArrayList<>();
        if (items != null && year != null) {
            for (CardItem item : items) {
                if (item.getExcluded() == 1) {
                    continue;
                }
                if (item.getAvailable() == 1) {
                    SquadPlayerItem squadPlayerItem = new SquadPlayerItem(item.getId(), item.getName(), year, all);
                    versions.add(squadPlayerItem);
                }
            }
        }
        return versions;
    }

    /**
     * Choosing the label that is already selected returns early with no reload. The label is
     * converted with toYearCode both to load the cards and to tag each item.
     */
    private void setYear(String year) {
        if (selectedYear != null && selectedYear.equals(year)) {
            return;
        }
        selectedYear = year;
        textYear.setText(year);
        List<CardItem> allCards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(ViewUtils3.toYearCode(year));
        versions = buildVersions(allCards, ViewUtils3.toYearCode(year), showAllVersions);
        // Clearing the search text runs the watcher, when it is attached, so the presenter filters
        // with "". Only when search is hidden are the new versions pushed to the adapter directly.
        onClearSearch();
        if (!showSearch) {
            setItems(versions);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The watcher is added only when search is shown, so a hidden search box never calls
     * presenter.filter. The hint is set either way. applyTheme runs last because it needs every
     * bound view.
     */
    private void setupSearch() {
        if (showSearch) {
            layoutSearch.setVisibility(View.VISIBLE);
            editSearch.addTextChangedListener(searchWatcher);
            editSearch.setFocusableInTouchMode(true);
        } else {
            layoutSearch.setVisibility(View.GONE);
        }
        if (searchHint != null) {
            editSearch.setHint(searchHint);
        }
        if (showYear) {
            layoutYear.setVisibility(View.VISIBLE);
        } else {
            layoutYear.setVisibility(View.GONE);
        }
        applyTheme();
    }

    /**
     * GONE is treated as the closed state; any other visibility closes the list.
     */
    private void toggleYears() {
        if (layoutYears.getVisibility() == View.GONE) {
            showYears(Arrays.asList(years));
        } else {
            hideYears();
        }
    }

    /**
     * The year list is refilled each time it opens, using the current theme's text colour. Any
     * pick closes the list, but only a String pick changes the year.
     */
    public void showYears(List<String> items) {
        imageDropDown.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_arrow_up_black));
        layoutYears.setVisibility(View.VISIBLE);
        int colorRes;
        if (FbApplication.getInstance().isNightMode() || PreferencesManager.isDarkTheme()) {
            colorRes = R.color.text_primary_dark;
        } else {
            colorRes = R.color.text_primary_light;
        }
        ViewUtils3.fillTextList(layoutYearsList, items, colorRes, R.dimen.txt_14sp, new ViewUtils3.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object object) {
                if (object instanceof String) {
                    setYear((String) object);
                }
                hideYears();
            }
        });
    }

    /**
     * A null list becomes an empty one, so the adapter always receives a list. Requires the
     * adapter created in onCreate.
     */
    @Override
    public void setItems(List<? extends Countable> models) {
        List<? extends Countable> items = models;
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    /**
     * Detaches the presenter before dismissing the dialog.
     */
    public void close() {
        presenter.detachView();
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        close();
    }

    @OnClick(R.id.image_clear)
    public void onClearSearch() {
        editSearch.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_versions);
        ButterKnife.bind(this, this);
        years = FilterFormatter.getYears();
        // The label produced here is what setYear compares against, so picking the initial year
        // again does not reload.
        selectedYear = ViewUtils3.toYearLabel(initialYear);
        textYear.setText(selectedYear);
        presenter.attachView(this);
        // Keeps the keyboard hidden when the dialog opens and stops the layout from resizing when
        // the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        textTitle.setText(title);

        // The forwarder is given this dialog, so tapping an item dismisses the dialog before the
        // listener runs.
        adapter = new ItemListAdapter(new SelectionForwarder(this, listener));
        recyclerView.setAdapter(adapter);
        if (useGrid) {
            recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), gridColumns));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        setupSearch();

        // Shows the constructor's list. Cards are loaded from ResourceLoader2 only after a
        // different year is picked.
        setItems(versions);
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        toggleYears();
    }

    /**
     * Returns the full versions list rather than the adapter's filtered contents.
     */
    @Override
    public List<? extends Countable> getItems() {
        return versions;
    }

    /**
     * Sets the down arrow to mark the closed state; showYears swaps it for the up arrow.
     */
    public void hideYears() {
        imageDropDown.setImageDrawable(FbApplication.getResourceHelper().getDrawable(R.drawable.ic_arrow_down_black));
        layoutYears.setVisibility(View.GONE);
    }

    /**
     * Receives the tapped item, called after the dialog has been dismissed.
     */
    public interface VersionSelectListener {
        void onSelected(Countable obj);
    }
}
