/*
 * A popup dialog that lists the position groups suggested for one player, each with a rating and
 * chemistry styles. The constructor keeps the player data. onCreate builds and themes the view,
 * then loads the list for an initial chemistry value of 3. Picking another value in
 * ChemistryDiamondsPanelView calls loadChemistry again, which asks PlayerStatsUtil for suggestions
 * and replaces the adapter's items.
 */
package com.renvevan.mvp.rpp_max;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.EventHub;
import com.renvevan.common.ui.ChemistryDiamondsPanelView;
import app.core.PlayerStatsUtil;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.PositionGroup;
import app.core.PreferencesManager;
import app.core.RppMaxItem;
import app.core.ScreenViewEvent;
import x.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class RppMaxDialog extends Dialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.view_chemistry_panel)
    ChemistryDiamondsPanelView chemistryDiamondsPanelView;
    private ItemListAdapter chemAdapter;
    private PlayerInformationData chemistry;

    public RppMaxDialog(AppCompatActivity activity, PlayerInformationData chemModel) {
        super(activity, R.style.CommonPopupDialog);
        // Kept for the dialog's lifetime and reused on every chemistry change. No view work
        // happens here, because the content only exists after onCreate.
        chemistry = chemModel;
    }

    private void setupRecycler() {
        // Must run before loadChemistry, which writes into chemAdapter.
        chemAdapter = new ItemListAdapter();
        recyclerView.setAdapter(chemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void applyTheme() {
        // Read only in onCreate, so a theme change while the dialog is open is not applied until
        // it is created again.
        boolean lightTheme = PreferencesManager.isDefaultEnabled();
        if (lightTheme) {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_backlight_light));
        } else {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getColorById(R.color.popup_backlight_dark));
        }
        ThemeUtils.applyBackground(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark, lightTheme);
        ThemeUtils.applyTitleColor(layoutMain, R.id.text_title, R.color.popup_text_primary_light, R.color.popup_text_primary_dark, lightTheme);
        ThemeUtils.applyDividerColorMode(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark, lightTheme);
        ThemeUtils.applyDrawable(layoutMain, R.id.recycler_view, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark, lightTheme);
    }

    private void loadChemistry(PlayerInformationData chem, int selectedChem) {
        List<PositionGroup> items = PlayerStatsUtil.getPositionSuggestions(chem, selectedChem);
        chemAdapter.setItems(toRppItems(items));
    }

    private List<RppMaxItem> toRppItems(List<PositionGroup> items) {
        List<RppMaxItem> result = new ArrayList<>();
        // A null list becomes an empty one, so the adapter is cleared rather than left showing the
        // old rows.
        if (items == null) return result;

        for (int i = 0; i < items.size(); i++) {
            // Only the final group is flagged, and its row hides its divider. For example, with
            // three groups only index 2 gets true.
            result.add(new RppMaxItem(items.get(i), i == items.size() - 1));
        }
        return result;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_rpp_max);
        // The dialog is both the target and the view source, so the lookups search the content
        // view set just above.
        ButterKnife.bind(this, this);
        setupRecycler();
        applyTheme();
        EventHub.post(new ScreenViewEvent("RPP MAX"));
        chemistryDiamondsPanelView.setListener(new ChemistryDiamondsPanelView.OnChemistrySelectedListener() {
            @Override
            public void onChemistrySelected(int position) {
                loadChemistry(chemistry, position);
            }
        });
        // The panel's selection and the first load both use 3, so the highlighted value matches
        // the list. Change them together.
        chemistryDiamondsPanelView.setChemistry(3);
        loadChemistry(chemistry, 3);
    }

    @OnClick(R.id.button_hide)
    public void onHide() {
        this.dismiss();
    }
}
