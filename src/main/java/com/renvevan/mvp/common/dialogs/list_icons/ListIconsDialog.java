/*
 * Popup that shows a list of Countable items as a list or a grid, with an optional search box. The
 * constructor stores the options. onCreate removes the title, inflates and binds the layout,
 * attaches the presenter, keeps the keyboard hidden and sets the title. It then builds the adapter
 * and layout manager, sets up search and the theme, and loads the first items. Each edit in the
 * search box toggles the clear icon and passes the text to the presenter's filter. updateItems
 * replaces the adapter's content, and close detaches the presenter before dismissing.
 */
package com.renvevan.mvp.common.dialogs.list_icons;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.List;

import app.core.BaseDialog;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ListIconsItemDelegate;
import app.core.ListIconsPresenter;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

public class ListIconsDialog extends BaseDialog {

    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.image_clear) ImageView valueClearButton;
    @Bind(R.id.layout_search) ViewGroup layoutSearch;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_card) ViewGroup layoutCard;
    @Bind(R.id.divider) View divider;

    private ListIconsPresenter presenter = new ListIconsPresenter();
    private String title;
    private List<? extends Countable> items;
    private ItemListAdapter adapter;
    private boolean searchEnabled;
    private String searchHint;
    /**
     * The only constructor overwrites these two defaults, so they never take effect.
     */
    private boolean useGrid = false;
    /**
     * Used only when useGrid is true.
     */
    private int spanCount = 3;

    public ListIconsDialog(DialogContext dialogContext, String title, List<? extends Countable> items,
                           boolean searchEnabled, String searchHint, boolean isGrid, int spanCount) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.items = items;
        this.searchEnabled = searchEnabled;
        this.searchHint = searchHint;
        this.useGrid = isGrid;
        this.spanCount = spanCount;
    }

    /**
     * Created when the dialog is constructed but only attached in setupSearch. It touches the
     * bound views only once edits arrive after binding.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence becomes "", so typing "a" shows the clear icon and filters by "a",
            // while clearing the box hides the icon and filters by "".
            String value = s == null ? "" : s.toString();
            valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.filter(value);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupSearch() {
        if (searchEnabled) {
            layoutSearch.setVisibility(View.VISIBLE);
            // The watcher is added only when search is enabled, so a hidden search box never
            // triggers filtering.
            editSearch.addTextChangedListener(searchWatcher);
            editSearch.setFocusableInTouchMode(true);
        } else {
            layoutSearch.setVisibility(View.GONE);
        }

        // The hint is applied even when the search layout is hidden.
        if (searchHint != null) {
            editSearch.setHint(searchHint);
        }
        // The theme is applied from here, so it depends on setupSearch running after ButterKnife
        // has bound the views.
        applyTheme();

    }

    private void applyTheme() {
        // The dark palette is used when either the special-screen flag or the default preference
        // is set; only when both are false is the light palette used.
        if (FbApplication.getInstance().isSpecialScreen() || PreferencesManager.isDefaultEnabled()) {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));
            ViewUtils3.tintImage(valueClearButton, FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));
            editSearch.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark));
            editSearch.setHintTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_dark));
            editSearch.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));

        } else {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));
            ViewUtils3.tintImage(valueClearButton, FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));
            editSearch.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_light));
            editSearch.setHintTextColor(FbApplication.getDataController().getColor(R.color.text_secondary_light));
            editSearch.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));

        }
    }

    public void updateItems(List<? extends Countable> updatedItems) {
        // A null list becomes an empty one, so updateItems(null) clears the displayed items.
        if (updatedItems == null) {
            updatedItems = new ArrayList<>();
        }
        // The adapter is created in onCreate, so this call works only after the dialog has been
        // created.
        adapter.setItems(updatedItems);
    }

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
        // Setting empty text fires the watcher, which hides the clear icon and filters by "".
        editSearch.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_icons);
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        // ADJUST_NOTHING keeps the window from resizing when the keyboard opens, and ALWAYS_HIDDEN
        // keeps the keyboard closed when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        textTitle.setText(title);
        adapter = new ItemListAdapter(new ListIconsItemDelegate());
        recyclerView.setAdapter(adapter);
        if (useGrid) {
            // The grid is built with the application instance as its context, while the linear
            // layout uses the dialog's context.
            recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), spanCount));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        setupSearch();
        // The constructor's list goes through updateItems, so a null list shows an empty view.
        updateItems(items);
    }

    /**
     * Returns the list passed to the constructor, not anything later passed to updateItems.
     */
    public List<? extends Countable> getItems() {
        return items;
    }
}
