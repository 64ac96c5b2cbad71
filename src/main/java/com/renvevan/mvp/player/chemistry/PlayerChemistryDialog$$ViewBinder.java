/*
 * Connects a PlayerChemistryDialog to the views of its content layout and to its click handlers.
 * bind looks up each resource id in the source, casts the view into the matching field of the
 * target, and attaches four debounced click listeners that call the target's handler methods.
 * unbind clears those same fields. bind can only succeed once the layout is set, because every
 * lookup is required. A missing or mistyped view stops binding with an error that quotes the
 * description string naming the field or method.
 */
package com.renvevan.mvp.player.chemistry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * PlayerChemistryDialog View Binder.
 */

public class PlayerChemistryDialog$$ViewBinder<T extends PlayerChemistryDialog>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in a fixed order, and any failing lookup or cast throws at that point. The
     * fields assigned before it stay set and the ones after it stay null, so the target can be
     * left partly bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This local holds the last looked-up view so a click listener can be attached to it after
        // the field is cast. The three click-only lookups at the end reuse it.
        View view;
        // layout_main is the only view that both fills a field and gets a listener. Its
        // description names both, so an error for a missing layout_main says that layoutMain and
        // onMain both depend on it.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all such
        // listeners. It drops clicks until that flag is re-enabled on a later frame, so a quick
        // double tap reaches onMain only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap on the area around the popup goes to onMain, which closes the dialog with
                // its animation.
                target.onMain();
            }
        });
        // castView checks the found view against the declared type of the field. A layout element
        // of a different class fails here, with the field name in the message, instead of failing
        // later in the dialog.
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'"), R.id.layout_frame, "field 'frameLayout'");
        target.textAccelerate = finder.castView(finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'"), R.id.text_accelerate, "field 'textAccelerate'");
        target.imageAccelerate = finder.castView(finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'"), R.id.image_accelerate, "field 'imageAccelerate'");
        // The three diamond views and the three radio buttons pair up by number. The dialog gives
        // chemistry levels 1, 2 and 3 to both sets in the same order.
        target.chemistryDiamondsView1 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'"), R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
        target.chemistryDiamondsView2 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'"), R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
        target.chemistryDiamondsView3 = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'"), R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
        target.radio1 = finder.castView(finder.findRequiredView(source, R.id.radio_1, "field 'radio1'"), R.id.radio_1, "field 'radio1'");
        target.radio2 = finder.castView(finder.findRequiredView(source, R.id.radio_2, "field 'radio2'"), R.id.radio_2, "field 'radio2'");
        target.radio3 = finder.castView(finder.findRequiredView(source, R.id.radio_3, "field 'radio3'"), R.id.radio_3, "field 'radio3'");
        // Each text and flow pair is a heading and the container of its styles. The dialog fills
        // them as pairs when it receives grouped style lists, so both members of a pair must exist
        // in the layout.
        target.textLengthy = finder.castView(finder.findRequiredView(source, R.id.text_lengthy, "field 'textLengthy'"), R.id.text_lengthy, "field 'textLengthy'");
        target.flowLengthy = finder.castView(finder.findRequiredView(source, R.id.flow_lengthy, "field 'flowLengthy'"), R.id.flow_lengthy, "field 'flowLengthy'");
        target.textMostlyLengthy = finder.castView(finder.findRequiredView(source, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'"), R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        target.flowMostlyLengthy = finder.castView(finder.findRequiredView(source, R.id.flow_mostly_lengthy, "field 'flowMostlyLengthy'"), R.id.flow_mostly_lengthy, "field 'flowMostlyLengthy'");
        target.textExplosive = finder.castView(finder.findRequiredView(source, R.id.text_explosive, "field 'textExplosive'"), R.id.text_explosive, "field 'textExplosive'");
        target.flowExplosive = finder.castView(finder.findRequiredView(source, R.id.flow_explosive, "field 'flowExplosive'"), R.id.flow_explosive, "field 'flowExplosive'");
        target.textMostlyExplosive = finder.castView(finder.findRequiredView(source, R.id.text_mostly_explosive, "field 'textMostlyExplosive'"), R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        target.flowMostlyExplosive = finder.castView(finder.findRequiredView(source, R.id.flow_mostly_explosive, "field 'flowMostlyExplosive'"), R.id.flow_mostly_explosive, "field 'flowMostlyExplosive'");
        target.textControlled = finder.castView(finder.findRequiredView(source, R.id.text_controlled, "field 'textControlled'"), R.id.text_controlled, "field 'textControlled'");
        target.flowControlled = finder.castView(finder.findRequiredView(source, R.id.flow_controlled, "field 'flowControlled'"), R.id.flow_controlled, "field 'flowControlled'");
        target.textControlledLengthy = finder.castView(finder.findRequiredView(source, R.id.text_controlled_lengthy, "field 'textControlledLengthy'"), R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        target.flowControlledLengthy = finder.castView(finder.findRequiredView(source, R.id.flow_controlled_lengthy, "field 'flowControlledLengthy'"), R.id.flow_controlled_lengthy, "field 'flowControlledLengthy'");
        target.textControlledExplosive = finder.castView(finder.findRequiredView(source, R.id.text_controlled_explosive, "field 'textControlledExplosive'"), R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        target.flowControlledExplosive = finder.castView(finder.findRequiredView(source, R.id.flow_controlled_explosive, "field 'flowControlledExplosive'"), R.id.flow_controlled_explosive, "field 'flowControlledExplosive'");
        // flowCommon has no heading field, which matches the dialog passing null as the title
        // whenever it fills this flow.
        target.flowCommon = finder.castView(finder.findRequiredView(source, R.id.flow_common, "field 'flowCommon'"), R.id.flow_common, "field 'flowCommon'");
        target.layoutSeekBars = finder.castView(finder.findRequiredView(source, R.id.layout_seek_bars, "field 'layoutSeekBars'"), R.id.layout_seek_bars, "field 'layoutSeekBars'");
        target.layoutChemistryDiamonds = finder.castView(finder.findRequiredView(source, R.id.layout_chemistry_diamonds, "field 'layoutChemistryDiamonds'"), R.id.layout_chemistry_diamonds, "field 'layoutChemistryDiamonds'");
        target.layoutAccelerate = finder.castView(finder.findRequiredView(source, R.id.layout_accelerate, "field 'layoutAccelerate'"), R.id.layout_accelerate, "field 'layoutAccelerate'");
        // The two seek bars and their value labels are bound even in years that use the radio
        // buttons. Their lookups are still required, so the layout must always contain them.
        target.seekPlayerChem = finder.castView(finder.findRequiredView(source, R.id.player_chem_seek_bar, "field 'seekPlayerChem'"), R.id.player_chem_seek_bar, "field 'seekPlayerChem'");
        target.seekSquadChem = finder.castView(finder.findRequiredView(source, R.id.squad_chem_seek_bar, "field 'seekSquadChem'"), R.id.squad_chem_seek_bar, "field 'seekSquadChem'");
        target.playerChemValue = finder.castView(finder.findRequiredView(source, R.id.player_chem_value, "field 'playerChemValue'"), R.id.player_chem_value, "field 'playerChemValue'");
        target.squadChemValue = finder.castView(finder.findRequiredView(source, R.id.squad_chem_value, "field 'squadChemValue'"), R.id.squad_chem_value, "field 'squadChemValue'");
        target.layoutExpanded = finder.castView(finder.findRequiredView(source, R.id.layout_expanded, "field 'layoutExpanded'"), R.id.layout_expanded, "field 'layoutExpanded'");
        target.textTopChemistryTitle = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'"), R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'");
        target.layoutTopChemistry = finder.castView(finder.findRequiredView(source, R.id.layout_top_chemistry, "field 'layoutTopChemistry'"), R.id.layout_top_chemistry, "field 'layoutTopChemistry'");
        target.textTopChemistry1 = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_1, "field 'textTopChemistry1'"), R.id.text_top_chemistry_1, "field 'textTopChemistry1'");
        target.textTopChemistry2 = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_2, "field 'textTopChemistry2'"), R.id.text_top_chemistry_2, "field 'textTopChemistry2'");
        target.textTopChemistry3 = finder.castView(finder.findRequiredView(source, R.id.text_top_chemistry_3, "field 'textTopChemistry3'"), R.id.text_top_chemistry_3, "field 'textTopChemistry3'");
        // view_close, layout_title and text_reset are looked up only to attach listeners. No field
        // keeps them, so unbind has nothing to clear for these three.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The close button goes to onCancel, which closes the popup with its hide
                // animation.
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap on the title goes to onLayoutTitle, which toggles the bottom sheet. On an
                // expanded sheet that collapses it and so dismisses the dialog.
                target.onLayoutTitle();
            }
        });
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The reset text goes to onReset, which clears the chosen style and reports empty
                // values to the listener.
                target.onReset();
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so the target no longer
     * refers to the views. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        // After this the dialog's view fields are null, so any of its methods that touch views
        // must not run after unbinding.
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
        target.flowLengthy = null;
        target.textMostlyLengthy = null;
        target.flowMostlyLengthy = null;
        target.textExplosive = null;
        target.flowExplosive = null;
        target.textMostlyExplosive = null;
        target.flowMostlyExplosive = null;
        target.textControlled = null;
        target.flowControlled = null;
        target.textControlledLengthy = null;
        target.flowControlledLengthy = null;
        target.textControlledExplosive = null;
        target.flowControlledExplosive = null;
        target.flowCommon = null;
        target.layoutSeekBars = null;
        target.layoutChemistryDiamonds = null;
        target.layoutAccelerate = null;
        target.seekPlayerChem = null;
        target.seekSquadChem = null;
        target.playerChemValue = null;
        target.squadChemValue = null;
        target.layoutExpanded = null;
        target.textTopChemistryTitle = null;
        target.layoutTopChemistry = null;
        target.textTopChemistry1 = null;
        target.textTopChemistry2 = null;
        target.textTopChemistry3 = null;
    }
}
