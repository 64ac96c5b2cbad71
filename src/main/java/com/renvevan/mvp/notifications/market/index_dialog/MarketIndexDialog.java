/*
 * Shows a popup list of market indices for a notification, built on a shared list-dialog layout
 * with its search panel hidden. onCreate inflates and binds the views, installs a list adapter
 * whose rows come from the holder factory, attaches the presenter and colours the views for the
 * current theme. After that the presenter supplies rows through setItems, and it is notified when
 * the close button is pressed. close itself just dismisses. Any dismissal detaches the presenter
 * through the dismiss listener set in onCreate.
 */
package com.renvevan.mvp.notifications.market.index_dialog;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import x.CommonListAdapter;
import app.core.ListItem;
import x.MarketIndexHolderFactory;
import x.MarketIndexPresenter;
import core.ViewUtils;

public class MarketIndexDialog extends Dialog {
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.search_panel_clear) ImageView valueClearButton;
    @Bind(R.id.layout_search) ViewGroup layoutSearch;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_card) ViewGroup layoutCard;
    @Bind(R.id.divider) View divider;

    private Context context;
    /**
     * Created with the dialog and attached in onCreate; it is detached on every dismissal, not
     * only through the close button.
     */
    private MarketIndexPresenter presenter = new MarketIndexPresenter();
    private CommonListAdapter adapter;

    public MarketIndexDialog(AppCompatActivity context) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cheapest_common);
        // Binding needs the content view set just above, since each bound view is required.
        ButterKnife.bind(this, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        textTitle.setText(FbApplication.getInstance().getStringById(R.string.notifications_market_select));
        // The shared layout's search panel and search field are both hidden, leaving only the
        // title and the list.
        layoutSearch.setVisibility(View.GONE);
        adapter = new CommonListAdapter(new MarketIndexHolderFactory());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editSearch.setVisibility(View.GONE);
        presenter.attach(this);
        // Runs on any dismissal, whether from close() or from the dialog being cancelled, so the
        // presenter is detached each time.
        setOnDismissListener(this::releasePresenter);
        // Theme colours are read once here; a theme change while the dialog is open does not
        // recolour it.
        applyTheme();
    }


    private void applyTheme() {
        if (FbApplication.getThemeSettings().isDarkTheme()) {
            textTitle.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_bg_color_dark));
            ViewUtils.setImageTint(valueClearButton, FbApplication.getInstance().getColorById(R.color.popup_text_primary_dark));
            divider.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_lines_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.popup_frame_bg_dark));
        } else {
            textTitle.setTextColor(FbApplication.getInstance().getColorById(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_bg_color_light));
            ViewUtils.setImageTint(valueClearButton, FbApplication.getInstance().getColorById(R.color.popup_text_primary_light));
            divider.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_lines_light));
            recyclerView.setBackgroundDrawable(FbApplication.getInstance().getDrawableById(R.drawable.popup_frame_bg_light));
        }
    }

    private void releasePresenter(DialogInterface dialog) {
        if (presenter != null) presenter.detach();
    }

    public void close() {
        dismiss();
    }

    /**
     * Must only be called after onCreate, because the adapter is created there; null is treated as
     * an empty list, which clears the rows.
     */
    public void setItems(List<? extends ListItem> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.close();
    }
}
