/*
 * Shows a titled list of version rows in a popup dialog whose search panel is hidden, and hands
 * closing and dismissal to a VersionDialogPresenter. onCreate sets the layout, binds the views,
 * builds the adapter with a VersionSelectListener for row clicks, attaches the presenter and then
 * colours the views for the dark or light theme. setItems and closeDialog are the entry points for
 * filling and closing the dialog. The close button only notifies the presenter, and every
 * dismissal reports onDialogDismissed.
 */
package com.renvevan.mvp.card_generator.dialogs.version;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import app.core.ItemListAdapter;
import app.core.Countable;
import shared.AppSettings;
import com.renvevan.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class VersionDialog extends Dialog {
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.search_panel_clear) ImageView valueClearButton;
    @Bind(R.id.layout_search) ViewGroup layoutSearch;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_card) ViewGroup layoutCard;
    @Bind(R.id.divider) View divider;

    /**
     * Created with the dialog, but attached only in onCreate, after the views and adapter exist.
     */
    private VersionDialogPresenter presenter = new VersionDialogPresenter();
    /**
     * Stays null until onCreate runs, so setItems needs onCreate to have run first.
     */
    private ItemListAdapter adapter;

    public VersionDialog(Context context) {
        super(context, R.style.CommonPopupDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // VersionDialog_backendAssets uses the same layout, which is why the search views exist
        // here even though they stay hidden.
        setContentView(R.layout.dialog_cheapest_common);
        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this, this);
        // Keeps the keyboard hidden when the dialog opens and stops the window from resizing or
        // panning for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        textTitle.setText(FbApplication.getAppResources().getStringById(R.string.cheapest_dialog_version_title));
        layoutSearch.setVisibility(View.GONE);

        adapter = new ItemListAdapter(new VersionSelectListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The search field can still take focus on touch, even though its panel is hidden above.
        editSearch.setFocusableInTouchMode(true);

        // Attaching after the adapter is set means setItems works from this point on.
        presenter.attachView(this);
        // Registered on the dialog, so every dismissal reaches the presenter, whether it comes
        // from back press, an outside touch or closeDialog.
        setOnDismissListener(this::onDismiss);
        applyTheme();
    }

    @SuppressWarnings("deprecation")
    private void applyTheme() {
        // Dark colours are used if either the app config or the user setting asks for them. The
        // light set is used only when both are off.
        boolean isDarkTheme = FbApplication.getAppConfig().isDarkMode() || AppSettings.isDarkTheme();

        if (isDarkTheme) {
            textTitle.setTextColor(FbApplication.getAppResources().getColorById(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_bg_color_dark));
            ImageUtils.setTint(valueClearButton, FbApplication.getAppResources().getColorById(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_lines_dark));
            // setBackgroundDrawable is deprecated, hence the suppression on this method.
            recyclerView.setBackgroundDrawable(FbApplication.getAppResources().getDrawableById(R.drawable.popup_frame_bg_dark));
        } else {
            textTitle.setTextColor(FbApplication.getAppResources().getColorById(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_bg_color_light));
            ImageUtils.setTint(valueClearButton, FbApplication.getAppResources().getColorById(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getAppResources().getColorById(R.color.popup_lines_light));
            recyclerView.setBackgroundDrawable(FbApplication.getAppResources().getDrawableById(R.drawable.popup_frame_bg_light));
        }
    }

    private void onDismiss(DialogInterface dialogInterface) {
        // The null check guards the listener, although the field is already set at construction.
        if (presenter != null) presenter.onDialogDismissed();
    }

    public void closeDialog() {
        dismiss();
    }

    public void setItems(List<? extends Countable> items) {
        // A null list is replaced by an empty one, so the adapter clears its rows instead of
        // receiving null.
        if (items == null) items = new ArrayList<>();
        adapter.setItems(items);
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        // Only notifies the presenter. The dialog stays open unless closeDialog or dismiss is
        // called.
        presenter.onCloseClicked();
    }
}
