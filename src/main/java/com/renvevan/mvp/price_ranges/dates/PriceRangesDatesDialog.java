/*
 * Presents a themed, searchable list of date items in a popup dialog driven by a
 * PriceRangesDatesPresenter. onCreate sets the content, binds views and sets up the RecyclerView
 * with a PlayerGenerationsAdapter. It then attaches the search watcher, registers with the
 * presenter and asks it to load dates, which come back through setDates. Each text change in the
 * search field goes to presenter.search. The clear button resets the field and tells the
 * presenter, OK calls confirm, and Cancel dismisses. Any dismissal destroys the presenter.
 */
package com.renvevan.mvp.price_ranges.dates;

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
import com.renvevan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import shared.AppSettings;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import common.PriceRangesDatesCallback;
import common.PriceRangesDatesPresenter;
import common.PriceRangesDatesView;
import x.ThemeUtils;

public class PriceRangesDatesDialog extends Dialog implements PriceRangesDatesView {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    @Bind(R.id.divider)
    View divider;

    private PriceRangesDatesPresenter presenter = new PriceRangesDatesPresenter();

    /**
     * Assigned in onCreate. setDates dereferences it, so the presenter must not deliver dates
     * before onCreate has run.
     */
    private PlayerGenerationsAdapter adapter;

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as empty. The clear button shows only while text is
            // present, and every change, including one back to empty, is sent to the presenter.
            String value = s == null ? "" : s.toString();
            valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search(value);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public PriceRangesDatesDialog(AppCompatActivity context) {
        super(context, R.style.CommonPopupDialog);
    }

    private void applyTheme() {
        // Dark colours apply if any of three sources reports dark: the stored preference, the app
        // setting, or night mode.
        boolean isDark = FbApplication.getPreferences().isDarkMode() || AppSettings.isDarkThemeEnabled() || ThemeUtils.isNightModeActive();
        if (isDark) {
            textTitle.setTextColor(FbApplication.getInstance().getColorResource(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorResource(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getInstance().getColorResource(R.color.popup_bg_color_dark));
            Utils.setImageTint(valueClearButton, FbApplication.getInstance().getColorResource(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getInstance().getColorResource(R.color.popup_lines_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.popup_frame_bg_dark));
        } else {
            textTitle.setTextColor(FbApplication.getInstance().getColorResource(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorResource(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getInstance().getColorResource(R.color.popup_bg_color_light));
            Utils.setImageTint(valueClearButton, FbApplication.getInstance().getColorResource(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getInstance().getColorResource(R.color.popup_lines_light));
            recyclerView.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.popup_frame_bg_light));
        }
    }

    /**
     * Installed as the dismiss listener in onCreate, so the presenter is destroyed whatever closes
     * the dialog.
     */
    private void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void setDates(List<ChemistryItem> dates) {
        // A null list becomes empty, so the adapter is cleared rather than handed null.
        if (dates == null) {
            dates = new ArrayList<>();
        }

        adapter.setItems(dates);
    }

    /**
     * With updateText true, the watcher is detached while the text is cleared, so the clear does
     * not reach presenter.search. With false, the watcher stays attached and the change reaches
     * presenter.search through it.
     */
    public void resetSearch(boolean updateText) {
        valueClearButton.setVisibility(View.GONE);
        if (updateText) {
            editSearch.removeTextChangedListener(searchWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(searchWatcher);
        } else {
            editSearch.setText(null);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        // Because the reset bypasses the watcher, the presenter learns of the clear only through
        // clearSearch.
        resetSearch(true);
        presenter.clearSearch();
    }

    @OnClick(R.id.button_ok)
    public void onOk() {
        presenter.confirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, because window features
        // cannot be changed once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_price_ranges_dates);
        // The dialog is both target and source, so views are looked up in its own content view.
        ButterKnife.bind(this, this);
        // The keyboard stays hidden when the dialog shows, and the window is neither resized nor
        // panned when it does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        adapter = new PlayerGenerationsAdapter(new PriceRangesDatesCallback());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editSearch.setFocusableInTouchMode(true);
        editSearch.addTextChangedListener(searchWatcher);
        presenter.setView(this);
        presenter.loadDates();
        setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));
        // Theming runs last because it dereferences the bound fields.
        applyTheme();
    }
}
