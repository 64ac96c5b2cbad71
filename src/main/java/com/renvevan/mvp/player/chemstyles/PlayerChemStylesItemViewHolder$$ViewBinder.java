/*
 * Connects each view the item layout must supply to the matching field of a
 * PlayerChemStylesItemViewHolder and attaches the two click handlers that layout offers. bind
 * looks each view up by resource id in the given source, casts it to the field's declared type and
 * assigns it to the target. The expand and reset views forward clicks to the holder's onExpand and
 * onReset. unbind clears every field that bind set. The holder's constructor triggers bind through
 * ButterKnife.bind(this, itemView), so every field is populated before any other holder method
 * runs.
 */
package com.renvevan.mvp.player.chemstyles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Generic over T so that subclasses of the holder can share this binder. It writes the holder's
 * fields directly, which only works while those fields stay non-private and in this package.
 */
public class PlayerChemStylesItemViewHolder$$ViewBinder<T extends PlayerChemStylesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field declaration order and every one is required, so the first id missing
     * from the layout stops binding at that point. The quoted description then names the field or
     * method in the failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. It holds the raw View between findRequiredView and
        // castView, and the final listener registration needs it.
        View view;
        view = finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'");
        // castView converts the found view to the field's declared type, here TextView. If the
        // layout uses a view class that does not fit the field, the failure happens here, not
        // later at first use.
        target.textAccelerate = finder.castView(view, R.id.text_accelerate, "field 'textAccelerate'");
        view = finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'");
        target.imageAccelerate = finder.castView(view, R.id.image_accelerate, "field 'imageAccelerate'");
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
        target.chemistryDiamondsView1 = finder.castView(view, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
        target.chemistryDiamondsView2 = finder.castView(view, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
        target.chemistryDiamondsView3 = finder.castView(view, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
        view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
        target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
        view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2'");
        target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
        view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3'");
        target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
        view = finder.findRequiredView(source, R.id.text_lengthy, "field 'textLengthy'");
        target.textLengthy = finder.castView(view, R.id.text_lengthy, "field 'textLengthy'");
        view = finder.findRequiredView(source, R.id.flow_lengthy, "field 'flowLengthy'");
        target.flowLengthy = finder.castView(view, R.id.flow_lengthy, "field 'flowLengthy'");
        view = finder.findRequiredView(source, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        target.textMostlyLengthy = finder.castView(view, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        view = finder.findRequiredView(source, R.id.flow_mostly_lengthy, "field 'flowMostlyLengthy'");
        target.flowMostlyLengthy = finder.castView(view, R.id.flow_mostly_lengthy, "field 'flowMostlyLengthy'");
        view = finder.findRequiredView(source, R.id.text_explosive, "field 'textExplosive'");
        target.textExplosive = finder.castView(view, R.id.text_explosive, "field 'textExplosive'");
        view = finder.findRequiredView(source, R.id.flow_explosive, "field 'flowExplosive'");
        target.flowExplosive = finder.castView(view, R.id.flow_explosive, "field 'flowExplosive'");
        view = finder.findRequiredView(source, R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        target.textMostlyExplosive = finder.castView(view, R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        view = finder.findRequiredView(source, R.id.flow_mostly_explosive, "field 'flowMostlyExplosive'");
        target.flowMostlyExplosive = finder.castView(view, R.id.flow_mostly_explosive, "field 'flowMostlyExplosive'");
        view = finder.findRequiredView(source, R.id.text_controlled, "field 'textControlled'");
        target.textControlled = finder.castView(view, R.id.text_controlled, "field 'textControlled'");
        view = finder.findRequiredView(source, R.id.flow_controlled, "field 'flowControlled'");
        target.flowControlled = finder.castView(view, R.id.flow_controlled, "field 'flowControlled'");
        view = finder.findRequiredView(source, R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        target.textControlledLengthy = finder.castView(view, R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        view = finder.findRequiredView(source, R.id.flow_controlled_lengthy, "field 'flowControlledLengthy'");
        target.flowControlledLengthy = finder.castView(view, R.id.flow_controlled_lengthy, "field 'flowControlledLengthy'");
        view = finder.findRequiredView(source, R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        target.textControlledExplosive = finder.castView(view, R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        view = finder.findRequiredView(source, R.id.flow_controlled_explosive, "field 'flowControlledExplosive'");
        target.flowControlledExplosive = finder.castView(view, R.id.flow_controlled_explosive, "field 'flowControlledExplosive'");
        view = finder.findRequiredView(source, R.id.flow_common, "field 'flowCommon'");
        target.flowCommon = finder.castView(view, R.id.flow_common, "field 'flowCommon'");
        view = finder.findRequiredView(source, R.id.layout_seek_bars, "field 'layoutSeekBars'");
        target.layoutSeekBars = finder.castView(view, R.id.layout_seek_bars, "field 'layoutSeekBars'");
        view = finder.findRequiredView(source, R.id.layout_chemistry_diamonds, "field 'layoutChemistryDiamonds'");
        target.layoutChemistryDiamonds = finder.castView(view, R.id.layout_chemistry_diamonds, "field 'layoutChemistryDiamonds'");
        view = finder.findRequiredView(source, R.id.layout_accelerate, "field 'layoutAccelerate'");
        target.layoutAccelerate = finder.castView(view, R.id.layout_accelerate, "field 'layoutAccelerate'");
        // The two seek bars and their value labels are bound unconditionally even though the
        // holder only uses them in seek-bar mode, so the layout must contain them in every mode.
        view = finder.findRequiredView(source, R.id.player_chem_seek_bar, "field 'seekPlayerChem'");
        target.seekPlayerChem = finder.castView(view, R.id.player_chem_seek_bar, "field 'seekPlayerChem'");
        view = finder.findRequiredView(source, R.id.squad_chem_seek_bar, "field 'seekSquadChem'");
        target.seekSquadChem = finder.castView(view, R.id.squad_chem_seek_bar, "field 'seekSquadChem'");
        view = finder.findRequiredView(source, R.id.player_chem_value, "field 'playerChemValue'");
        target.playerChemValue = finder.castView(view, R.id.player_chem_value, "field 'playerChemValue'");
        view = finder.findRequiredView(source, R.id.squad_chem_value, "field 'squadChemValue'");
        target.squadChemValue = finder.castView(view, R.id.squad_chem_value, "field 'squadChemValue'");
        // This description names both a field and a method because the same image_expand view is
        // stored in imageExpand and also receives the expand click handler below.
        view = finder.findRequiredView(source, R.id.image_expand, "field 'imageExpand' and method 'onExpand'");
        target.imageExpand = finder.castView(view, R.id.image_expand, "field 'imageExpand'");
        // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the
        // previous one has finished dispatching. A fast double tap therefore toggles the panel
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as a final parameter, so the listener keeps calling the
                // holder this binder was given, even after unbind nulls the fields.
                target.onExpand();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_expanded, "field 'layoutExpanded'");
        target.layoutExpanded = finder.castView(view, R.id.layout_expanded, "field 'layoutExpanded'");
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        // viewShadow is declared as a plain View, so the found view is assigned without a cast.
        target.viewShadow = view;
        view = finder.findRequiredView(source, R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'");
        target.textTopChemistryTitle = finder.castView(view, R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'");
        view = finder.findRequiredView(source, R.id.layout_top_chemistry, "field 'layoutTopChemistry'");
        target.layoutTopChemistry = finder.castView(view, R.id.layout_top_chemistry, "field 'layoutTopChemistry'");
        view = finder.findRequiredView(source, R.id.text_top_chemistry_1, "field 'textTopChemistry1'");
        target.textTopChemistry1 = finder.castView(view, R.id.text_top_chemistry_1, "field 'textTopChemistry1'");
        view = finder.findRequiredView(source, R.id.text_top_chemistry_2, "field 'textTopChemistry2'");
        target.textTopChemistry2 = finder.castView(view, R.id.text_top_chemistry_2, "field 'textTopChemistry2'");
        view = finder.findRequiredView(source, R.id.text_top_chemistry_3, "field 'textTopChemistry3'");
        target.textTopChemistry3 = finder.castView(view, R.id.text_top_chemistry_3, "field 'textTopChemistry3'");
        // text_reset has no field on the holder and is looked up only to hang the reset handler on
        // it. It is still required, so a layout without it fails binding.
        view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the holder's reset, which clears the selected style and may reset
                // the chemistry level.
                target.onReset();
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in bind so the holder stops referencing the views. The
     * click listeners set in bind are not removed here and stay attached to their views.
     */
    @Override
    public void unbind(T target) {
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
        target.imageExpand = null;
        target.layoutExpanded = null;
        target.viewShadow = null;
        target.textTopChemistryTitle = null;
        target.layoutTopChemistry = null;
        target.textTopChemistry1 = null;
        target.textTopChemistry2 = null;
        target.textTopChemistry3 = null;
    }
}
