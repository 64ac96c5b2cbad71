/*
 * Shows a popup that lists position suggestions for one player's data at a chosen chemistry level.
 * The constructor stores the data. onCreate inflates and binds the layout, builds the list,
 * applies the theme and reports a screen event. It then wires the chemistry panel so that each
 * selection reloads the list through PlayerStatsUtil.getPositionSuggestions. The panel and the
 * first load both start at chemistry 3, and the hide button dismisses the dialog.
 */
package com.renvevan.mvp.rpp_max;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsPanelView;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PlayerStatsUtil;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.PositionGroup;
import app.core.PreferencesManager;
import app.core.RppMaxItem;
import app.core.ScreenEvent;
import app.core.ThemeUtils2;

public class RppMaxDialogToBeDeleted extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.view_chemistry_panel)
    ChemistryDiamondsPanelView chemistryDiamondsPanelView;

    /**
     * Set once in the constructor and read on every reload, including reloads from the chemistry
     * listener.
     */
    private PlayerInformationData rppData;

    /**
     * Created in setupRecycler, so loadItems must not run before onCreate has called that method.
     */
    private ItemListAdapter adapter;

    /**
     * Wraps each group in a row item and flags only the final one as last; for example, three
     * groups give the flags false, false, true. A null list yields an empty list rather than null.
     */
    private List<RppMaxItem> toRowItems(List<PositionGroup> data) {
        List<RppMaxItem> result = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                result.add(new RppMaxItem(data.get(i), i == data.size() - 1));
            }
        }
        return result;
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter();
        recyclerView.setAdapter(adapter);
        // The layout manager is set with the dialog's context, giving a vertical single-column
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * One preference read decides light or dark for every view below, so the backlight, card,
     * title, divider and list frame always match.
     */
    private void applyTheme() {
        boolean light = PreferencesManager.isDefaultEnabled();
        if (light) {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_backlight_light));
        } else {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_backlight_dark));
        }

        // Each call pairs a view id with a light and a dark resource, and the light flag picks
        // between them.
        ThemeUtils2.setCardBackgroundColorForTheme(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark, light);
        ThemeUtils2.setTextColorForTheme(layoutMain, R.id.text_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, light);
        ThemeUtils2.setBackgroundColorForTheme(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark, light);
        ThemeUtils2.setBackgroundDrawableForTheme(layoutMain, R.id.recycler_view, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark, light);
    }

    /**
     * Recomputes the suggestions for the given chemistry and replaces all rows in the adapter.
     */
    private void loadItems(PlayerInformationData rppData, int chemistry) {
        List<PositionGroup> list = PlayerStatsUtil.getPositionSuggestions(rppData, chemistry);
        adapter.setItems(toRowItems(list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_rpp_max);
        // Binding needs the content view in place, and setupRecycler and applyTheme then use the
        // bound fields.
        ButterKnife.bind(this, this);
        setupRecycler();
        applyTheme();

        AppServices.register(new ScreenEvent("RPP MAX"));

        chemistryDiamondsPanelView.setListener(new ChemistryDiamondsPanelView.OnChemistrySelectedListener() {
            @Override
            public void onChemistrySelected(int chemistry) {
                // Reads the field rather than a captured argument, so it always reloads for the
                // data passed to the constructor.
                loadItems(RppMaxDialogToBeDeleted.this.rppData, chemistry);
            }
        });

        // Starts the panel at chemistry 3, the same level the list is loaded with just below.
        chemistryDiamondsPanelView.setChemistry(3);

        loadItems(rppData, 3);
    }

    @OnClick(R.id.button_hide)
    public void onHide() {
        dismiss();
    }

    /**
     * Only stores the data; no views exist until onCreate runs.
     */
    public RppMaxDialogToBeDeleted(DialogContext context, PlayerInformationData rppData) {
        super(context, R.style.CommonPopupDialog);
        this.rppData = rppData;
    }
}
