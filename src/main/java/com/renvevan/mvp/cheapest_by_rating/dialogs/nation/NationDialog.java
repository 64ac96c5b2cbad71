/*
 * Shows a dialog that lists nations with a search box and works with `NationPresenter` through the
 * `NationView` callbacks. Each edit of the search text goes to `presenter.filter`, and the
 * presenter pushes lists back through `showItems` and can close the dialog through `closeDialog`.
 * `onCreate` has to bind views before anything touches them, and it attaches the presenter before
 * asking it to load items. The clear button empties the search without triggering a filter and
 * then reloads the full list. Closing and dismissing are reported to the presenter.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.nation;

import android.content.Context;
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
import app.core.NationPresenter;
import app.core.NationView;
import app.core.ProfileListener;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class NationDialog extends BaseDialog implements NationView {

    /**
     * Created along with the dialog but only attached in `onCreate`, which is the point from which
     * it can call back into this view.
     */
    private NationPresenter presenter = new NationPresenter();

    /**
     * Set in `onCreate`, so `showItems` depends on `onCreate` having run first.
     */
    private ItemListAdapter adapter;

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
    @Bind(R.id.divider)
    View divider;

    /**
     * Kept in a field so `clearSearch` can remove and re-add the same instance. On each edit it
     * updates the clear button and forwards the text: typing "Fr" shows the button and calls
     * `filter("Fr")`, and deleting the last character hides it and calls `filter("")`.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty text, so `filter` always receives a non-null
            // string.
            String sText = s == null ? "" : s.toString();
            valueClearButton.setVisibility(sText.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.filter(sText);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private Context context;

    public NationDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
    }

    /**
     * Uses the dark palette when the application reports a special screen or `ThemeUtils2` reports
     * a dark theme, and the light palette otherwise. Both branches set the same nine properties on
     * bound views, so this must run after `ButterKnife.bind`.
     */
    private void applyThemeColors() {
        if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkTheme()) {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_dark));
            editSearch.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            editSearch.setHintTextColor(FbApplication.getDataController().getColor(R.color.popup_text_secondary_dark));
            editSearch.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_dark));
            ViewUtils3.setImageTint(valueClearButton, FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            textTitle.setTextColor(FbApplication.getDataController().getColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_bg_color_light));
            editSearch.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            editSearch.setHintTextColor(FbApplication.getDataController().getColor(R.color.popup_text_secondary_light));
            editSearch.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));
            recyclerView.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.popup_frame_bg_light));
            ViewUtils3.setImageTint(valueClearButton, FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before `setContentView`, so this call
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cheapest_common);
        // Fills every `@Bind` field from the dialog's own views; every later view access in this
        // class relies on it.
        ButterKnife.bind(this, this);

        // Keeps the soft keyboard hidden when the dialog opens and stops the window from resizing
        // when the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        textTitle.setText(FbApplication.getDataController().getString(R.string.cheapest_dialog_nation_title));
        editSearch.setHint(FbApplication.getDataController().getString(R.string.cheapest_dialog_nation_search_hint));

        adapter = new ItemListAdapter(new ProfileListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The watcher is attached before the presenter loads, so every edit from this point on
        // reaches `filter`.
        editSearch.addTextChangedListener(textWatcher);
        // Lets a touch give the search field focus even though the keyboard starts hidden.
        editSearch.setFocusableInTouchMode(true);

        // Attaching the view before `loadItems` gives the presenter a target for the resulting
        // `showItems` call.
        presenter.attachView(this);
        presenter.loadItems();

        // Every dismissal, including the one triggered by `closeDialog`, is routed to
        // `onDismissed`.
        setOnDismissListener(dialog -> onDismissed(dialog));
        applyThemeColors();
    }

    private void onDismissed(DialogInterface dialog) {
        // `presenter` is assigned when the dialog is constructed, so in the code shown this check
        // always passes.
        if (presenter != null) {
            presenter.onDialogDismissed();
        }
    }

    @Override
    public void showItems(List<? extends Countable> items) {
        // A null list becomes an empty one, so the adapter is cleared instead of being handed
        // null.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    public void clearSearch(boolean isFiltersKeepEnabled) {
        // The button is hidden directly because, when the watcher is detached, `onTextChanged`
        // will not run to hide it.
        valueClearButton.setVisibility(View.GONE);
        // When false, `setText(null)` runs with the watcher attached, so `onTextChanged` sees
        // empty text and calls `filter("")`.
        if (isFiltersKeepEnabled) {
            // Clear without notifying the text watcher
            editSearch.removeTextChangedListener(textWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(textWatcher);
        } else {
            editSearch.setText(null);
        }
    }

    /**
     * Clears the text with the watcher detached and then reloads the full list through
     * `loadItems`, instead of going through `filter("")`.
     */
    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        clearSearch(true);
        presenter.loadItems();
    }

    /**
     * Leaves closing to the presenter, which can call back `closeDialog`.
     */
    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.onCancelClicked();
    }
}
