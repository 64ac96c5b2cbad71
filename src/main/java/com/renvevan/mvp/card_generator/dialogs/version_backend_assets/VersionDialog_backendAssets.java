/*
 * Shows a list of backend asset rows in a dialog built on the same layout as the version dialog,
 * with its search panel hidden. It implements CheapestByRatingView, so closeDialog and setItems
 * are its entry points for filling and closing. Its BackendAssetsPresenter is attached in onCreate
 * and is told about close clicks and dismissals, while row clicks go through the adapter to a
 * BackendAssetSelectListener. No theme colours are applied, so the layout keeps its own
 * appearance.
 */
package com.renvevan.mvp.card_generator.dialogs.version_backend_assets;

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
import app.core.ListItem;
import com.renvevan.mvp.cheapest_by_rating.dialogs.CheapestByRatingView;

import java.util.ArrayList;
import java.util.List;

public class VersionDialog_backendAssets extends Dialog implements CheapestByRatingView {
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.search_panel_clear) ImageView valueClearButton;
    @Bind(R.id.layout_search) ViewGroup layoutSearch;

    private BackendAssetsPresenter presenter = new BackendAssetsPresenter();
    private ItemListAdapter adapter;

    public VersionDialog_backendAssets(Context context) {
        // Uses the platform's default dialog theme, whereas VersionDialog passes a popup style.
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cheapest_common);
        ButterKnife.bind(this, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        textTitle.setText(FbApplication.getAppResources().getStringById(R.string.cheapest_dialog_version_title));
        layoutSearch.setVisibility(View.GONE);

        adapter = new ItemListAdapter(new BackendAssetSelectListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        editSearch.setFocusableInTouchMode(true);

        // Attached after the adapter exists, so setItems works from this point on.
        presenter.attachView(this);
        setOnDismissListener(this::onDismiss);
    }

    private void onDismiss(DialogInterface dialogInterface) {
        if (presenter != null) presenter.onDialogDismissed();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void setItems(List<? extends ListItem> items) {
        // A null list becomes an empty one, so the adapter clears its rows instead of receiving
        // null.
        if (items == null) items = new ArrayList<>();
        adapter.setItems(items);
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        // Only tells the presenter. The dialog stays open unless closeDialog or dismiss is called.
        presenter.onCloseClicked();
    }
}
