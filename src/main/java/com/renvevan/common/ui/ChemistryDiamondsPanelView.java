/*
 * Shows three tappable rows, each holding a ChemistryDiamondsView with one, two or three diamonds
 * filled, and keeps at most one row selected as a single choice from 0 to 3. The constructor
 * inflates and binds the layout, fixes each diamond view's level and clears the selection. The
 * rows' selected flags are the only record of the choice, and getChemistry reads it back from
 * them. A tap selects its row and then notifies the listener, while a direct setChemistry call
 * changes the selection without notifying anyone.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.ThemeUtils2;

public class ChemistryDiamondsPanelView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_1_chemistry)
    ViewGroup layoutChemistry1;
    @Bind(R.id.layout_2_chemistry)
    ViewGroup layoutChemistry2;
    @Bind(R.id.layout_3_chemistry)
    ViewGroup layoutChemistry3;

    @Bind(R.id.view_chemistry_diamonds_1)
    ChemistryDiamondsView chemistryDiamondsView1;
    @Bind(R.id.view_chemistry_diamonds_2)
    ChemistryDiamondsView chemistryDiamondsView2;
    @Bind(R.id.view_chemistry_diamonds_3)
    ChemistryDiamondsView chemistryDiamondsView3;

    private OnChemistrySelectedListener listener;

    public ChemistryDiamondsPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews has to run first, because binding fills the fields that setChemistry and
        // setSelectorBackgrounds use.
        initViews(context);
        parseAttributes(context, attrs);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.chemistry_diamonds_panel_view, this, true);
        ButterKnife.bind(this, this);
        // Each diamond view keeps a fixed level here; only the row selection changes.
        chemistryDiamondsView1.setChemistry(1);
        chemistryDiamondsView2.setChemistry(2);
        chemistryDiamondsView3.setChemistry(3);
        // Starts with no row selected, so getChemistry returns 0 until a tap or a setChemistry
        // call.
        setChemistry(0);
        setSelectorBackgrounds();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

    }

    private void setSelectorBackgrounds() {
        // Each row is looked up by id inside layoutMain and given a light and a dark selector
        // drawable through ThemeUtils2.
        ThemeUtils2.setSelectorBackground(layoutMain, R.id.layout_1_chemistry, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils2.setSelectorBackground(layoutMain, R.id.layout_2_chemistry, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils2.setSelectorBackground(layoutMain, R.id.layout_3_chemistry, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
    }

    /**
     * Derives the value from the rows' selected flags, checked in the order 1, 2, 3; after
     * setChemistry(2) only row 2 is selected, so this returns 2.
     */
    public int getChemistry() {
        if (layoutChemistry1.isSelected()) return 1;
        if (layoutChemistry2.isSelected()) return 2;
        if (layoutChemistry3.isSelected()) return 3;
        return 0;
    }

    @OnClick(R.id.layout_1_chemistry)
    void onChemistry1() {
        setChemistry(1);
        if (listener != null)
            listener.onChemistrySelected(1);
    }

    @OnClick(R.id.layout_2_chemistry)
    void onChemistry2() {
        setChemistry(2);
        if (listener != null)
            listener.onChemistrySelected(2);
    }

    @OnClick(R.id.layout_3_chemistry)
    void onChemistry3() {
        setChemistry(3);
        if (listener != null)
            listener.onChemistrySelected(3);
    }

    /**
     * Selects only the row matching the value and deselects the other two; a value outside 1 to 3,
     * such as 0 or 5, deselects all three.
     */
    public void setChemistry(int chemistry) {
        layoutChemistry1.setSelected(chemistry == 1);
        layoutChemistry2.setSelected(chemistry == 2);
        layoutChemistry3.setSelected(chemistry == 3);
    }

    /**
     * Passing null stops notifications, because each click handler checks for null before calling.
     */
    public void setListener(OnChemistrySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives 1, 2 or 3 when a row is tapped, after the selection has already been updated.
     */
    public interface OnChemistrySelectedListener {
        void onChemistrySelected(int chemistry);
    }
}
