/*
 * Renders a grid of player positions plus an optional all/main/alt type switch, and turns taps
 * into filter events. bind stores the model's player key, labels each position view with its
 * localized name and wires the click listeners, then applies theme colors and asks the presenter
 * to refresh. Tapping a position posts the current type filter, if one is chosen, followed by a
 * PositionFilter and a tracking event. Tapping a type label updates selectedType, restyles the
 * three labels and posts a PositionTypeFilter. setSelectedPositions redraws which positions appear
 * chosen from a comma-separated list.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.positions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import app.core.ChemistryHelper;
import app.core.FilterPositionItem;
import app.core.ItemClickListener;
import app.core.PositionFilter;
import core.PositionFilterItemPresenter;
import core.PositionTypeFilter;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;
import app.core.ViewUtils3;

public class FilterPositionItemViewHolder extends ButterKnifeViewHolder<FilterPositionItem> {
    /**
     * Parallel to positionIds: the label at index i belongs to the view whose id is at index i.
     * The loops index positionIds using positionLabels.length, so both arrays must keep the same
     * order and the same length of 15. These codes are what setSelectedPositions matches against
     * and what localizePosition receives.
     */
    private static final String[] positionLabels = {
            "GK", "LB", "CB", "RB", "CAM", "CM", "CDM", "RM", "LM", "ST", "RW", "LW", "Attackers", "Midfielders", "Defenders"
    };

    private static final int[] positionIds = {
            R.id.filter_item_position_gk,
            R.id.filter_item_position_lb,
            R.id.filter_item_position_cb,
            R.id.filter_item_position_rb,
            R.id.filter_item_position_cam,
            R.id.filter_item_position_cm,
            R.id.filter_item_position_cdm,
            R.id.filter_item_position_rm,
            R.id.filter_item_position_lm,
            R.id.filter_item_position_st,
            R.id.filter_item_position_rw,
            R.id.filter_item_position_lw,
            R.id.filter_item_position_attackers,
            R.id.filter_item_position_midfielders,
            R.id.filter_item_position_defenders
    };

    /**
     * Player key of the bound model. applyTypeSelection allows a type only when this is non-null
     * and ViewUtils3.hasPositionTypes accepts it.
     */
    private String positions;

    @Bind(R.id.filter_item_expanded) ViewGroup layoutMain;
    /**
     * Nullable because the binder looks these labels up as optional; every use goes through a null
     * check or through styleTypeLabel's early return.
     */
    @Nullable @Bind(R.id.text_positions_type_all) TextView textPositionsTypeAll;
    @Nullable @Bind(R.id.text_positions_type_main) TextView textPositionsTypeMain;
    @Nullable @Bind(R.id.text_positions_type_alt) TextView textPositionsTypeAlt;

    private PositionFilterItemPresenter bindHelper;
    /**
     * Color resource ids chosen by applyStyles. They stay 0 until applyStyles runs, and both
     * styleTypeLabel and setSelectedPositions read them.
     */
    private int selectedColorRes;
    private int unselectedColorRes;
    private View itemView;
    /**
     * null means no type is chosen. Otherwise it holds the last string passed to
     * applyTypeSelection that got past its guard, normally "all", "main" or "alt".
     */
    private String selectedType = null;

    public FilterPositionItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        bindHelper = new PositionFilterItemPresenter();
        bindHelper.bind(this);
    }

    @Override
    public void bind(FilterPositionItem model, int position, ItemClickListener listener) {
        super.bind(model, position, listener);
        positions = model.getPlayerKey();
        // Order matters here. Labels and listeners come first, then applyStyles sets the color ids
        // that the selection styling reads, and the presenter refresh runs last.
        initPositionViews();
        applyStyles();
        bindHelper.refresh();
    }

    private View.OnClickListener positionClickListener = view -> {
        // If no type is chosen, a position tap first tries "all". When the key has no position
        // types, selectedType stays null and no type filter is posted.
        if (FilterPositionItemViewHolder.this.selectedType == null) {
            applyTypeSelection("all");
        }
        // The view shows the localized label set by initPositionViews. toNtPosition is given that
        // displayed text to produce the position name sent in the filter.
        String positionName = ChemistryHelper.toNtPosition(((TextView)view).getText().toString());
        onPositionSelected(positionName);
    };

    void selectAltType() {
        applyTypeSelection("alt");
        // Posts selectedType as applyTypeSelection left it. That value is null rather than "alt"
        // when the key has no position types.
        PremiumUtils.post(new PositionTypeFilter(this.selectedType));
    }

    void selectMainType() {
        applyTypeSelection("main");
        PremiumUtils.post(new PositionTypeFilter(this.selectedType));
    }

    protected void onPositionSelected(String position) {
        // When a type is set, its filter is posted before the position filter; while no type is
        // chosen, only the position filter goes out.
        if (this.selectedType != null) {
            PremiumUtils.post(new PositionTypeFilter(this.selectedType));
        }
        PremiumUtils.post(new PositionFilter(position));
        AppServices.register(new TrackUserActionEvent("Filter", "Position selected"));
    }

    public void applyTypeSelection(String typeStr) {
        // Any missing input clears the choice. A null key, a key without position types, or a null
        // type each set selectedType to null and unstyle all three labels.
        if (positions == null || !ViewUtils3.hasPositionTypes(positions) || typeStr == null) {
            this.selectedType = null;
            styleTypeLabel(textPositionsTypeAll, false);
            styleTypeLabel(textPositionsTypeMain, false);
            styleTypeLabel(textPositionsTypeAlt, false);
        } else {
            // A string other than the three known ones, such as "x", is still stored in
            // selectedType but highlights none of the labels.
            this.selectedType = typeStr;
            if (typeStr.equals("all")) {
                styleTypeLabel(textPositionsTypeAll, true);
                styleTypeLabel(textPositionsTypeMain, false);
                styleTypeLabel(textPositionsTypeAlt, false);
            } else if (typeStr.equals("main")) {
                styleTypeLabel(textPositionsTypeAll, false);
                styleTypeLabel(textPositionsTypeMain, true);
                styleTypeLabel(textPositionsTypeAlt, false);
            } else if (typeStr.equals("alt")){
                styleTypeLabel(textPositionsTypeAll, false);
                styleTypeLabel(textPositionsTypeMain, false);
                styleTypeLabel(textPositionsTypeAlt, true);
            } else {
                styleTypeLabel(textPositionsTypeAll, false);
                styleTypeLabel(textPositionsTypeMain, false);
                styleTypeLabel(textPositionsTypeAlt, false);
            }
        }
    }

    public void setSelectedPositions(String title) {
        // A null title clears everything. It becomes the empty string, which splits to a single ""
        // entry that matches no label, and the type selection is reset.
        if (title == null) {
            title = "";
            this.selectedType = null;
            applyTypeSelection(null);
        }
        // Splits on commas without trimming. "GK,CB" selects GK and CB, while "GK, CB" selects
        // only GK. Matching uses the codes in positionLabels, not the localized text shown on
        // screen.
        String[] labels = title.split(",");
        // Deselect all
        for (int i = 0; i < positionLabels.length; i++) {
            // A view missing from this layout comes back null and is skipped, here and in the
            // select pass below.
            TextView positionTextView = (TextView) this.itemView.findViewById(positionIds[i]);
            if (positionTextView != null) {
                positionTextView.setTextColor(FbApplication.getDataController().getColor(unselectedColorRes));
                positionTextView.setTypeface(null, Typeface.NORMAL);
            }
        }

        // Select
        for (int i = 0; i < positionLabels.length; i++) {
            TextView positionTextView = (TextView) this.itemView.findViewById(positionIds[i]);
            if (positionTextView != null) {
                for (String label : labels) {
                    // For "GK,CB", indexes 0 and 2 match and turn bold in selectedColorRes. The
                    // rest keep the normal unselected style from the first pass.
                    if (positionLabels[i].equals(label)) {
                        positionTextView.setTextColor(FbApplication.getDataController().getColor(selectedColorRes));
                        positionTextView.setTypeface(null, Typeface.BOLD);
                    }
                }
            }
        }
    }

    void applyStyles() {
        // Only the unselected color depends on the mode; both modes use popup_ok for selected
        // items.
        if (ThemeUtils2.isDarkMode()) {
            selectedColorRes = R.color.popup_ok;
            unselectedColorRes = R.color.text_primary_dark;
        } else {
            selectedColorRes = R.color.popup_ok;
            unselectedColorRes = R.color.text_primary_light;
        }

        // Sets theme backgrounds for the containers, colors for the dividers, and text colors for
        // every position view and the three type labels, each with a light and a dark resource.
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_0, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_1, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_2, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_3, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        ThemeUtils2.setBackgroundByTheme(layoutMain, R.id.layout_4, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_3, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_4, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_5, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_6, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_7, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_8, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_9, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_10, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_11, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_14, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setBackgroundColorByTheme(layoutMain, R.id.divider_15, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_gk, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_lb, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_cb, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_rb, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_cam, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_cm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_cdm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_rm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_lm, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_st, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_rw, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_lw, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_attackers, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_midfielders, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.filter_item_position_defenders, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_positions_type_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_positions_type_main, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setTextColorByTheme(layoutMain, R.id.text_positions_type_alt, R.color.text_primary_light, R.color.text_primary_dark);
    }

    private void onAllTypeClick(View v) {
        onFilterAll();
    }

    private void onMainTypeClick(View v) {
        selectMainType();
    }

    private void onAltTypeClick(View v) {
        selectAltType();
    }

    /**
     * Called from the All label's click. Like the main and alt paths, it restyles first and then
     * posts the resulting selectedType.
     */
    void onFilterAll() {
        applyTypeSelection("all");
        PremiumUtils.post(new PositionTypeFilter(this.selectedType));
    }

    public void initPositionViews() {
        for (int i = 0; i < positionLabels.length; i++) {
            TextView positionTextView = (TextView) this.itemView.findViewById(positionIds[i]);
            if (positionTextView != null) {
                // Sets the localized name and the shared listener on each position view that is
                // present. Running this on every bind replaces both on a recycled view.
                positionTextView.setText(ChemistryHelper.localizePosition(positionLabels[i]));
                positionTextView.setOnClickListener(positionClickListener);
            }
        }

        // Type labels get listeners only when the layout contains them.
        if (textPositionsTypeAll != null) {
            textPositionsTypeAll.setOnClickListener(v -> onAllTypeClick(v));
        }

        if (textPositionsTypeMain != null) {
            textPositionsTypeMain.setOnClickListener(v -> onMainTypeClick(v));
        }

        if (textPositionsTypeAlt != null) {
            textPositionsTypeAlt.setOnClickListener(v -> onAltTypeClick(v));
        }
    }

    /**
     * Null labels are ignored, so layouts without the type switch still work. Selected means bold
     * in selectedColorRes; unselected means normal weight in unselectedColorRes.
     */
    private void styleTypeLabel(TextView label, boolean selected) {
        if (label == null) {
            return;
        }
        if (selected) {
            label.setTextColor(FbApplication.getDataController().getColor(selectedColorRes));
            label.setTypeface(null, Typeface.BOLD);
        } else {
            label.setTextColor(FbApplication.getDataController().getColor(unselectedColorRes));
            label.setTypeface(null, Typeface.NORMAL);
        }
    }
}
