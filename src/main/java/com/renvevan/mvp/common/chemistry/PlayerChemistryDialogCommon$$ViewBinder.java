/*
 * Wires the chemistry dialog's layout to the target's view fields and click handlers. bind looks
 * up each view in source by resource ID through finder, casts it to the field's declared type and
 * stores it on target. Six of the views also get click listeners that call back into the target's
 * handler methods. unbind sets every field that bind assigned back to null. bind has to run after
 * the layout is on source, because every lookup is required and fails when its view is absent.
 */
package com.renvevan.mvp.common.chemistry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.view.AutoSizeGridLayout;

/**
 * The binder is generic on T, so it serves PlayerChemistryDialogCommon and any subclass. It writes
 * the target's fields directly, so those fields must stay non-private and in this package for the
 * assignments to compile.
 */
public class PlayerChemistryDialogCommon$$ViewBinder<T extends PlayerChemistryDialogCommon> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This local is reused for views that need both a field and a click listener. The
        // looked-up view is cast for the field and then given its listener, with no second lookup.
        View view;
        // findRequiredView throws when no view with this ID exists under source. The description
        // string names both the field and the handler method, so the error shows what depends on
        // the missing view.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        // castView checks the found view against the field's declared type, ViewGroup here. It
        // fails with the description if the layout holds a different kind of view under this ID.
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on
        // the backdrop does not reach onMain twice in the same burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is a final parameter captured by the listener, so each click calls the
                // handler on the instance that was bound.
                target.onMain();
            }
        });
        // Views that need only a field are found, cast and assigned in a single expression. A
        // missing or mistyped view throws at its own line and stops every binding after it.
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'"), R.id.layout_frame, "field 'frameLayout'");
        target.textAccelerate = finder.castView(finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'"), R.id.text_accelerate, "field 'textAccelerate'");
        target.imageAccelerate = finder.castView(finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'"), R.id.image_accelerate, "field 'imageAccelerate'");
        // The three diamond views pair with radio1 to radio3 below. In the dialog's new-chemistry
        // setup, radio N selects chemistry level N.
        target.chemistryDiamondsView1 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'"), R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
        target.chemistryDiamondsView2 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'"), R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
        target.chemistryDiamondsView3 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'"), R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
        target.radio1 = finder.castView(finder.findRequiredView(source, R.id.radio_1, "field 'radio1'"), R.id.radio_1, "field 'radio1'");
        target.radio2 = finder.castView(finder.findRequiredView(source, R.id.radio_2, "field 'radio2'"), R.id.radio_2, "field 'radio2'");
        target.radio3 = finder.castView(finder.findRequiredView(source, R.id.radio_3, "field 'radio3'"), R.id.radio_3, "field 'radio3'");
        target.textLengthy = finder.castView(finder.findRequiredView(source, R.id.text_lengthy, "field 'textLengthy'"), R.id.text_lengthy, "field 'textLengthy'");
        // Divider fields are declared as plain View, so the found view is assigned as-is, without
        // castView.
        target.dividerLengthy = finder.findRequiredView(source, R.id.divider_lengthy, "field 'dividerLengthy'");
        target.gridLengthy = finder.castView(finder.findRequiredView(source, R.id.grid_lengthy, "field 'gridLengthy'"), R.id.grid_lengthy, "field 'gridLengthy'");
        target.textMostlyLengthy = finder.castView(finder.findRequiredView(source, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'"), R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        target.dividerMostlyLengthy = finder.findRequiredView(source, R.id.divider_mostly_lengthy, "field 'dividerMostlyLengthy'");
        target.gridMostlyLengthy = finder.castView(finder.findRequiredView(source, R.id.grid_mostly_lengthy, "field 'gridMostlyLengthy'"), R.id.grid_mostly_lengthy, "field 'gridMostlyLengthy'");
        target.textExplosive = finder.castView(finder.findRequiredView(source, R.id.text_explosive, "field 'textExplosive'"), R.id.text_explosive, "field 'textExplosive'");
        target.dividerExplosive = finder.findRequiredView(source, R.id.divider_explosive, "field 'dividerExplosive'");
        target.gridExplosive = finder.castView(finder.findRequiredView(source, R.id.grid_explosive, "field 'gridExplosive'"), R.id.grid_explosive, "field 'gridExplosive'");
        target.textMostlyExplosive = finder.castView(finder.findRequiredView(source, R.id.text_mostly_explosive, "field 'textMostlyExplosive'"), R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        target.dividerMostlyExplosive = finder.findRequiredView(source, R.id.divider_mostly_explosive, "field 'dividerMostlyExplosive'");
        target.gridMostlyExplosive = finder.castView(finder.findRequiredView(source, R.id.grid_mostly_explosive, "field 'gridMostlyExplosive'"), R.id.grid_mostly_explosive, "field 'gridMostlyExplosive'");
        target.textControlled = finder.castView(finder.findRequiredView(source, R.id.text_controlled, "field 'textControlled'"), R.id.text_controlled, "field 'textControlled'");
        target.dividerControlled = finder.findRequiredView(source, R.id.divider_controlled, "field 'dividerControlled'");
        target.gridControlled = finder.castView(finder.findRequiredView(source, R.id.grid_controlled, "field 'gridControlled'"), R.id.grid_controlled, "field 'gridControlled'");
        target.textControlledLengthy = finder.castView(finder.findRequiredView(source, R.id.text_controlled_lengthy, "field 'textControlledLengthy'"), R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        target.dividerControlledLengthy = finder.findRequiredView(source, R.id.divider_controlled_lengthy, "field 'dividerControlledLengthy'");
        target.gridControlledLengthy = finder.castView(finder.findRequiredView(source, R.id.grid_controlled_lengthy, "field 'gridControlledLengthy'"), R.id.grid_controlled_lengthy, "field 'gridControlledLengthy'");
        target.textControlledExplosive = finder.castView(finder.findRequiredView(source, R.id.text_controlled_explosive, "field 'textControlledExplosive'"), R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        target.dividerControlledExplosive = finder.findRequiredView(source, R.id.divider_controlled_explosive, "field 'dividerControlledExplosive'");
        target.gridControlledExplosive = finder.castView(finder.findRequiredView(source, R.id.grid_controlled_explosive, "field 'gridControlledExplosive'"), R.id.grid_controlled_explosive, "field 'gridControlledExplosive'");
        target.gridCommon = finder.castView(finder.findRequiredView(source, R.id.grid_common, "field 'gridCommon'"), R.id.grid_common, "field 'gridCommon'");
        // These layout groups are switched between visible and gone depending on which chemistry
        // input the dialog shows: seek bars, or diamonds with the accelerate section.
        target.layoutSeekBars = finder.castView(finder.findRequiredView(source, R.id.layout_seek_bars, "field 'layoutSeekBars'"), R.id.layout_seek_bars, "field 'layoutSeekBars'");
        target.layoutChemistryDiamonds = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_diamonds, "field 'layoutChemistryDiamonds'"), R.id.layout_chemistry_diamonds, "field 'layoutChemistryDiamonds'");
        target.layoutAccelerate = finder.castView(finder.findRequiredView(source, R.id.layout_accelerate, "field 'layoutAccelerate'"), R.id.layout_accelerate, "field 'layoutAccelerate'");
        target.layoutChemStyle = finder.castView(finder.findRequiredView(source, R.id.layout_chem_style, "field 'layoutChemStyle'"), R.id.layout_chem_style, "field 'layoutChemStyle'");
        // The two seek bars are cast to SeekBar. The dialog reads their progress as player and
        // squad chemistry in older chemistry years.
        target.seekPlayerChem = finder.castView(finder.findRequiredView(source, R.id.player_chem_seek_bar, "field 'seekPlayerChem'"), R.id.player_chem_seek_bar, "field 'seekPlayerChem'");
        target.seekSquadChem = finder.castView(finder.findRequiredView(source, R.id.squad_chem_seek_bar, "field 'seekSquadChem'"), R.id.squad_chem_seek_bar, "field 'seekSquadChem'");
        target.playerChemValue = finder.castView(finder.findRequiredView(source, R.id.player_chem_value, "field 'playerChemValue'"), R.id.player_chem_value, "field 'playerChemValue'");
        target.squadChemValue = finder.castView(finder.findRequiredView(source, R.id.squad_chem_value, "field 'squadChemValue'"), R.id.squad_chem_value, "field 'squadChemValue'");
        target.layoutExpanded = finder.castView(finder.findRequiredView(source, R.id.layout_expanded, "field 'layoutExpanded'"), R.id.layout_expanded, "field 'layoutExpanded'");
        target.textTopChemistryTitle = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'"), R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'");
        target.layoutTopChemistry = finder.castView(finder.findRequiredView(source, R.id.layout_top_chemistry, "field 'layoutTopChemistry'"), R.id.layout_top_chemistry, "field 'layoutTopChemistry'");
        target.dividerTopChemistry = finder.findRequiredView(source, R.id.divider_top_chemistry, "field 'dividerTopChemistry'");
        // Titles and values for the top three chemistry entries are bound as separate fields. The
        // dialog fills the titles with formatted style names and the values with percentages.
        target.textTopChemistry1Title = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_1_title, "field 'textTopChemistry1Title'"), R.id.text_top_chemistry_1_title, "field 'textTopChemistry1Title'");
        target.textTopChemistry2Title = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_2_title, "field 'textTopChemistry2Title'"), R.id.text_top_chemistry_2_title, "field 'textTopChemistry2Title'");
        target.textTopChemistry3Title = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_3_title, "field 'textTopChemistry3Title'"), R.id.text_top_chemistry_3_title, "field 'textTopChemistry3Title'");
        target.textTopChemistry1 = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_1, "field 'textTopChemistry1'"), R.id.text_top_chemistry_1, "field 'textTopChemistry1'");
        target.textTopChemistry2 = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_2, "field 'textTopChemistry2'"), R.id.text_top_chemistry_2, "field 'textTopChemistry2'");
        target.textTopChemistry3 = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_3, "field 'textTopChemistry3'"), R.id.text_top_chemistry_3, "field 'textTopChemistry3'");
        // These are the row containers for the three top entries. The dialog hides rows 2 and 3
        // when the player's list is shorter than that.
        target.layoutChemistry1 = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_1, "field 'layoutChemistry1'"), R.id.layout_chemistry_1, "field 'layoutChemistry1'");
        target.layoutChemistry2 = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_2, "field 'layoutChemistry2'"), R.id.layout_chemistry_2, "field 'layoutChemistry2'");
        target.layoutChemistry3 = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_3, "field 'layoutChemistry3'"), R.id.layout_chemistry_3, "field 'layoutChemistry3'");
        target.layoutAccelerateGroups = finder.castView(finder.findRequiredView(source, R.id.layout_accelerate_groups, "field 'layoutAccelerateGroups'"), R.id.layout_accelerate_groups, "field 'layoutAccelerateGroups'");
        // text_reset is both a field and a click target, so it follows the layout_main pattern:
        // find once, cast for textReset, then attach the listener that calls onReset.
        view = finder.findRequiredView(source, R.id.text_reset, "field 'textReset' and method 'onReset'");
        target.textReset = finder.castView(view, R.id.text_reset, "field 'textReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReset();
            }
        });
        // Both price links get a field and a listener here. The dialog later shows only one of
        // them at a time through visibility.
        view = finder.findRequiredView(source, R.id.text_chem_prices_from_23, "field 'textChemPricesFrom23' and method 'onChemistryPricesFrom23'");
        target.textChemPricesFrom23 = finder.castView(view, R.id.text_chem_prices_from_23, "field 'textChemPricesFrom23'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChemistryPricesFrom23();
            }
        });
        // This uses the same find-cast-listen sequence as the link above, forwarding taps to
        // onChemistryPricesBefore23.
        view = finder.findRequiredView(source, R.id.text_chem_prices_before_23, "field 'textChemPricesBefore23' and method 'onChemistryPricesBefore23'");
        target.textChemPricesBefore23 = finder.castView(view, R.id.text_chem_prices_before_23, "field 'textChemPricesBefore23'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChemistryPricesBefore23();
            }
        });
        // view_close has no field on the target; only its click is wired, to onCancel. The lookup
        // is still required, so the layout must contain this view.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        // layout_title is likewise wired as a listener only. Its taps go to onLayoutTitle, which
        // toggles the bottom sheet.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order as bind, so the target no longer
     * holds references to the views.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textAccelerate = null;
        target.imageAccelerate = null;
        target.chemistryDiamondsView1 = null;
        target.chemistryDiamondsView2 = null;
        target.chemistryDiamondsView3 = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.textLengthy = null;
        target.dividerLengthy = null;
        target.gridLengthy = null;
        target.textMostlyLengthy = null;
        target.dividerMostlyLengthy = null;
        target.gridMostlyLengthy = null;
        target.textExplosive = null;
        target.dividerExplosive = null;
        target.gridExplosive = null;
        target.textMostlyExplosive = null;
        target.dividerMostlyExplosive = null;
        target.gridMostlyExplosive = null;
        target.textControlled = null;
        target.dividerControlled = null;
        target.gridControlled = null;
        target.textControlledLengthy = null;
        target.dividerControlledLengthy = null;
        target.gridControlledLengthy = null;
        target.textControlledExplosive = null;
        target.dividerControlledExplosive = null;
        target.gridControlledExplosive = null;
        target.gridCommon = null;
        target.layoutSeekBars = null;
        target.layoutChemistryDiamonds = null;
        target.layoutAccelerate = null;
        target.layoutChemStyle = null;
        target.seekPlayerChem = null;
        target.seekSquadChem = null;
        target.playerChemValue = null;
        target.squadChemValue = null;
        target.layoutExpanded = null;
        target.textTopChemistryTitle = null;
        target.layoutTopChemistry = null;
        target.dividerTopChemistry = null;
        target.textTopChemistry1Title = null;
        target.textTopChemistry2Title = null;
        target.textTopChemistry3Title = null;
        target.textTopChemistry1 = null;
        target.textTopChemistry2 = null;
        target.textTopChemistry3 = null;
        target.layoutChemistry1 = null;
        target.layoutChemistry2 = null;
        target.layoutChemistry3 = null;
        target.layoutAccelerateGroups = null;
        // The three views that also had listeners are cleared like the rest. view_close and
        // layout_title never had fields, so they do not appear here.
        target.textReset = null;
        target.textChemPricesFrom23 = null;
        target.textChemPricesBefore23 = null;
    }
}
