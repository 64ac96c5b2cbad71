/*
 * Shows a themed dialog with a title and a vertical list of featured squads. The constructor only
 * stores its arguments. Views are bound, themed and filled in onCreate, and the close button
 * dismisses the dialog through onCancel.
 */
package com.renvevan.mvp.squad_battles.squad.featured;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import x.SquadBattlesPlayer;
import x.FeaturedSquadCallback;
import x.ChemistryItem;
import x.PlayerGenerationsAdapter;
import x.SquadBattlesFeaturedItem;
import x.SquadBattlesSecondaryListener;
import x.ThemeUtils;

/**
 * Popup that lists featured squads. Each row is built from one featured squad, and row selections
 * reach the callback through SquadBattlesSecondaryListener.
 */
public class FeaturesSquadsDialog extends Dialog {

    /**
     * These four fields are null until ButterKnife.bind runs in onCreate, so anything that touches
     * them, applyTheme included, must run after binding.
     */
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_card)
    ViewGroup layoutCard;
    private PlayerGenerationsAdapter adapter;
    private FeaturedSquadCallback callback;
    private List<SquadBattlesPlayer> squads;
    private Context context;

    /**
     * The dialog uses the CommonPopupDialog style; squads may be null, and buildItems turns that
     * into an empty list.
     */
    public FeaturesSquadsDialog(AppCompatActivity context, List<SquadBattlesPlayer> squads, FeaturedSquadCallback callback) {
        super(context, R.style.CommonPopupDialog);
        this.squads = squads;
        this.callback = callback;
        this.context = context;
    }

    private void applyTheme() {
        // Dark colors apply when either the app-wide dark mode flag or ThemeUtils reports a dark
        // theme. Both branches style the same four views: title, backdrop, card and list frame.
        if (FbApplication.getInstance().isDarkMode() || ThemeUtils.isDarkTheme()) {
            textTitle.setTextColor(FbApplication.getResourceProvider().getAppColor(R.color.popup_title_dark));
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getAppColor(R.color.popup_backlight_dark));
            layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getAppColor(R.color.popup_bg_color_dark));
            recyclerView.setBackgroundDrawable(FbApplication.getResourceProvider().getAppDrawable(R.drawable.popup_frame_bg_dark));
        } else {
            textTitle.setTextColor(FbApplication.getResourceProvider().getAppColor(R.color.popup_title_light));
            layoutMain.setBackgroundColor(FbApplication.getResourceProvider().getAppColor(R.color.popup_backlight_light));
            layoutCard.setBackgroundColor(FbApplication.getResourceProvider().getAppColor(R.color.popup_bg_color_light));
            recyclerView.setBackgroundDrawable(FbApplication.getResourceProvider().getAppDrawable(R.drawable.popup_frame_bg_light));
        }
    }

    /**
     * Wraps each squad in one SquadBattlesFeaturedItem and keeps the input order. A null list gives an
     * empty, non-null list, so the adapter always gets a list.
     */
    private List<ChemistryItem> buildItems(List<SquadBattlesPlayer> squads) {
        List<ChemistryItem> chemistryItems = new ArrayList<>();
        if (squads == null) {
            return chemistryItems;
        }
        for (SquadBattlesPlayer squad : squads) {
            SquadBattlesFeaturedItem squadPlayerItem = new SquadBattlesFeaturedItem(squad);
            chemistryItems.add(squadPlayerItem);
        }
        return chemistryItems;
    }

    /**
     * Order matters. The title feature is requested before content is set, because the platform
     * rejects feature requests after that point. Binding follows setContentView so that the views
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // hide title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set dialog layout
        setContentView(R.layout.dialog_featured);
        ButterKnife.bind(this, this);
        // Keeps the soft keyboard hidden and stops the window from resizing or panning for it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        textTitle.setText(FbApplication.getResourceProvider().getAppString(R.string.squad_battles_featured_title));
        // The row listener gets both this dialog and the callback. Items reach the adapter only at
        // the end, after the layout manager and theme are in place.
        adapter = new PlayerGenerationsAdapter(new SquadBattlesSecondaryListener(this, callback));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        applyTheme();
        adapter.setItems(buildItems(squads));
    }

    /**
     * The binder routes button_close clicks here; this method only dismisses and does not call the
     * callback itself.
     */
    @OnClick(R.id.button_close)
    public void onCancel() {
        dismiss();
    }
}
