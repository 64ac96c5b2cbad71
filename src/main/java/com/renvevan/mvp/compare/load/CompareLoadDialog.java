/*
 * Shows a searchable list of compared players in a dialog and acts as the view half of a presenter
 * pair. onCreate binds the views, builds the adapter, attaches the presenter, and then either asks
 * it to load items or hands it the list passed to the constructor. The presenter pushes results
 * back through showItems, removeItem, removeItemByKey and closeDialog. Typing in the search field
 * and pressing the clear icon send the query to the presenter, and any dismissal notifies it.
 * Colors follow the app or system dark mode.
 */
package com.renvevan.mvp.compare.load;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.CompareLoadView;
import app.core.ComparePlayerItem;
import app.core.ItemListAdapter;
import com.renvevan.ui.list.compare.CompareListItem;
import com.renvevan.utils.PlayerCardUtils;
import x.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class CompareLoadDialog extends Dialog implements CompareLoadView {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.divider)
    View divider;

    /**
     * A null list makes onCreate ask the presenter to load items; a non-null one, even if empty,
     * is handed over as it is.
     */
    private List<ComparePlayerItem> items = null;
    private ComparePresenter presenter = new ComparePresenter();
    private ItemListAdapter adapter;

    public CompareLoadDialog(AppCompatActivity activity, List<ComparePlayerItem> items) {
        super(activity, R.style.CommonPopupDialog);
        this.items = items;
    }

    @Override
    public View getMainLayout() {
        return layoutMain;
    }

    @Override
    public void showItems(List<? extends CompareListItem> items) {
        // A null result is shown as an empty list. For example, a null or empty input leaves the
        // adapter empty and makes the no-data text visible, while three items hide it.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
        textNoData.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_compare);
        ButterKnife.bind(this, CompareLoadDialog.this);

        // Keeps the keyboard hidden when the dialog opens, and stops the window from resizing or
        // panning when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        textTitle.setText(FbApplication.getResourceProvider().getString(R.string.compare_load_title));
        editSearch.setHint(FbApplication.getResourceProvider().getString(R.string.compare_load_search_hint));
        // The adapter must exist before the presenter is bound and given items below, because
        // showItems and the remove methods write to it.
        adapter = new ItemListAdapter(new CompareAdapterListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);

        presenter.bindView(this);
        if (items == null) {
            presenter.loadItems();
        } else {
            presenter.setItems(items);
        }

        // Set here rather than in the close handler, so the presenter hears about every dismissal,
        // whether it comes from closeDialog or the back key.
        setOnDismissListener(dialog -> handleDismiss(dialog));
        applyTheme();
    }

    /**
     * Does not dismiss by itself; the click is handed to the presenter, which can close the dialog
     * through closeDialog.
     */
    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.onCloseClicked();
    }

    @Override
    public void removeItemByKey(String playerId) {
        // Removes the first compared player whose player id equals playerId. Items with a null
        // id are skipped, and an id that is not found changes nothing.
        int position = -1;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof ComparePlayerItem && ((ComparePlayerItem) adapter.getItems().get(i)).getPlayerInformation().getId() != null && ((ComparePlayerItem) adapter.getItems().get(i)).getPlayerInformation().getId().equals(playerId)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        removeItem(position);
    }

    /**
     * Removes one row by adapter position; a full data-set refresh is requested only when that
     * removal leaves the list empty.
     */
    @Override
    public void removeItem(int position) {
        adapter.removeItem(position);
        if (adapter.getItemCount() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every edit reaches the presenter as a non-null string, so deleting the last character sends
     * an empty string. The clear icon shows only while the field has text; for example, typing
     * "ab" shows it and sends "ab".
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String value = s == null ? "" : s.toString();
            valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.onSearchTextChanged(value);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Because the watcher is detached during the clear, the presenter gets exactly one update for
     * it, and that update is null rather than the empty string the watcher would send.
     */
    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        clearSearch(true);
        presenter.onSearchTextChanged(null);
    }

    /**
     * Always hides the clear icon. With false the watcher stays attached, so clearing the text
     * also sends an empty string to the presenter through onTextChanged.
     */
    public void clearSearch(boolean clearWatcherText) {
        valueClearButton.setVisibility(View.GONE);
        if (clearWatcherText) {
            // Detach the watcher so clearing the text does not trigger a search
            editSearch.removeTextChangedListener(searchWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(searchWatcher);
        } else {
            editSearch.setText(null);
        }
    }

    private void handleDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.onDialogDismissed();
        }
    }

    /**
     * Dark colors are chosen when either the app setting or the system is in dark mode; the light
     * colors are used only when both are off. The divider is handed both colors, and the choice
     * between them is left to that helper.
     */
    private void applyTheme() {
        if (FbApplication.getInstance().isDarkMode() || ThemeUtils.isSystemDarkMode()) {
            textTitle.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_bg_color_dark));
            editSearch.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
            editSearch.setHintTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_secondary_dark));
            editSearch.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_dark));
            PlayerCardUtils.setImageTint(valueClearButton, FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_dark));
        } else {
            textTitle.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getColor(R.color.popup_bg_color_light));
            editSearch.setTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
            editSearch.setHintTextColor(FbApplication.getResourceProvider().getColor(R.color.popup_text_secondary_light));
            editSearch.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_light));
            recyclerView.setBackgroundDrawable(FbApplication.getResourceProvider().getDrawable(R.drawable.popup_frame_bg_light));
            PlayerCardUtils.setImageTint(valueClearButton, FbApplication.getResourceProvider().getColor(R.color.popup_text_primary_light));
        }
        ThemeUtils.applyThemeBackground(divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    /**
     * Dismissing here also fires the dismiss listener set in onCreate, so the presenter is told
     * through onDialogDismissed even when it was the one that asked to close.
     */
    @Override
    public void closeDialog() {
        dismiss();
    }
}
