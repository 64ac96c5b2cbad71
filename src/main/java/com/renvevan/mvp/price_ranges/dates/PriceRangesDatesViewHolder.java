/*
 * Displays one selectable date row in a RecyclerView list. bind takes the selection object from
 * the wrapper and keeps a reference to it. Tapping the row flips that object's selected flag in
 * place and restyles the row, so the state lives on the selection object, not in the holder. A
 * selected row shows a checked checkbox and bold text in the confirm colour; an unselected one
 * hides the checkbox and uses the theme's primary text colour.
 */
package com.renvevan.mvp.price_ranges.dates;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import common.PriceRangeDateSelection;
import common.PriceRangeDateWrapper;
import shared.AppSettings;
import x.ThemeUtils;

public class PriceRangesDatesViewHolder extends BaseViewHolder<PriceRangeDateWrapper> {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * Replaced on every bind and read by the click handler, so a tap toggles the item bound most
     * recently.
     */
    private PriceRangeDateSelection item;

    public PriceRangesDatesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PriceRangeDateWrapper wrapper, int position, ItemClickListener context) {
        // With no selection the row is cleared and made inert, so nothing from an earlier bind
        // remains.
        this.item = wrapper.getSelection();
        if (item == null) {
            layoutMain.setOnClickListener(null);
            textName.setText(null);
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
            return;
        }
        // The click listener is set before updateState so the row is tappable once styled. A
        // recycled row always gets both a fresh listener and fresh styling.
        textName.setText(item.getName());
        layoutMain.setOnClickListener(v -> toggleSelection(v));
        updateState(item);
    }

    private void toggleSelection(View view) {
        // The flag is flipped on the shared selection object, so the new state persists when the
        // row is recycled and rebound.
        item.setSelected(!item.isSelected());
        updateState(item);
    }

    private void updateState(PriceRangeDateSelection item) {
        if (item.isSelected()) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
            textName.setTextColor(FbApplication.getInstance().getColorResource(R.color.popup_ok));
            textName.setTypeface(null, Typeface.BOLD);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the name text does not
            // shift when selection changes.
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
            // This uses the same three-way dark check as the dialog, so row text matches the
            // popup's theme.
            boolean isDark = FbApplication.getPreferences().isDarkMode() || AppSettings.isDarkThemeEnabled() || ThemeUtils.isNightModeActive();
            textName.setTextColor(FbApplication.getInstance().getColorResource(isDark ? R.color.popup_text_primary_dark : R.color.popup_text_primary_light));
            textName.setTypeface(null, Typeface.NORMAL);
        }
        ThemeUtils.tintCheckBox(layoutMain, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
    }
}
