/*
 * Wires an inflated chemistry screen into the fragment's package-private view fields and clears
 * those fields again. bind finds each required view by id through the ButterKnife Finder, casts it
 * to the field's declared type and stores it on the target; a missing id or a wrong view type
 * makes the lookup or the cast fail instead of leaving a field null. Two views, the title text and
 * the back image, also get debounced click listeners that call back into the target. unbind sets
 * each of the thirty fields assigned in bind back to null, so bind must run before the fragment
 * touches any of them, and any access after unbind sees null.
 */
package com.renvevan.mvp.builder.player_chemistry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.FlowLayout;

/**
 * The type bound lets the binder write the target's package-private fields directly, which only
 * works because it sits in the same package as the fragment.
 */
public class BuilderPlayerChemistryFragment$$ViewBinder<T extends BuilderPlayerChemistryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for the two views that need a listener, because the listener is
        // attached to the found view rather than to the cast field.
        View view = null;
        // The description string names both the field and the click method, so a missing
        // text_title reports both users of that id in the failure message.
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onTitle'");
        // castView checks the found view against TextView and fails with the field description if
        // the layout declares a different widget under this id.
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        // DebouncingOnClickListener drops taps that arrive before the previous one has settled, so
        // a quick double tap on the title triggers one navigation, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                // In the fragment, onTitle just calls onBack, so tapping the title behaves like
                // tapping the back image.
                target.onTitle();
            }
        });
        // Each remaining field uses the same pattern inline: required lookup, then a typed cast,
        // with no listener.
        target.cardPlayer = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'"), R.id.card_player, "field 'cardPlayer'");
        target.layoutAccelerate = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_accelerate, "field 'layoutAccelerate'"), R.id.layout_accelerate, "field 'layoutAccelerate'");
        target.textAccelerate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'"), R.id.text_accelerate, "field 'textAccelerate'");
        target.imageAccelerate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'"), R.id.image_accelerate, "field 'imageAccelerate'");
        target.textLengthy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_lengthy, "field 'textLengthy'"), R.id.text_lengthy, "field 'textLengthy'");
        // The flow containers found from here on are later filled by the fragment with chemistry
        // style chips, one container per style group plus one common group.
        target.flowLengthy = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_lengthy, "field 'flowLengthy'"), R.id.flow_lengthy, "field 'flowLengthy'");
        target.textMostlyLengthy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'"), R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        target.flowMostlyLengthy = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_mostly_lengthy, "field 'flowMostlyLengthy'"), R.id.flow_mostly_lengthy, "field 'flowMostlyLengthy'");
        target.textExplosive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_explosive, "field 'textExplosive'"), R.id.text_explosive, "field 'textExplosive'");
        target.flowExplosive = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_explosive, "field 'flowExplosive'"), R.id.flow_explosive, "field 'flowExplosive'");
        target.textMostlyExplosive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mostly_explosive, "field 'textMostlyExplosive'"), R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        target.flowMostlyExplosive = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_mostly_explosive, "field 'flowMostlyExplosive'"), R.id.flow_mostly_explosive, "field 'flowMostlyExplosive'");
        target.textControlled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_controlled, "field 'textControlled'"), R.id.text_controlled, "field 'textControlled'");
        target.flowControlled = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_controlled, "field 'flowControlled'"), R.id.flow_controlled, "field 'flowControlled'");
        target.textControlledLengthy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_controlled_lengthy, "field 'textControlledLengthy'"), R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        target.flowControlledLengthy = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_controlled_lengthy, "field 'flowControlledLengthy'"), R.id.flow_controlled_lengthy, "field 'flowControlledLengthy'");
        target.textControlledExplosive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_controlled_explosive, "field 'textControlledExplosive'"), R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        target.flowControlledExplosive = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_controlled_explosive, "field 'flowControlledExplosive'"), R.id.flow_controlled_explosive, "field 'flowControlledExplosive'");
        target.flowCommon = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_common, "field 'flowCommon'"), R.id.flow_common, "field 'flowCommon'");
        // The two stat columns receive stat rows alternately, left then right, when the fragment
        // fills them.
        target.layoutStatsLeft = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_stats_left, "field 'layoutStatsLeft'"), R.id.layout_stats_left, "field 'layoutStatsLeft'");
        target.layoutStatsRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_stats_right, "field 'layoutStatsRight'"), R.id.layout_stats_right, "field 'layoutStatsRight'");
        // The resource id is plural while the field name is singular; the binding still goes by
        // the id passed to the Finder.
        target.layoutAccelerateGroup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_accelerate_groups, "field 'layoutAccelerateGroup'"), R.id.layout_accelerate_groups, "field 'layoutAccelerateGroup'");
        // The fragment sets this bar's progress from the player chemistry argument, the same
        // number shown as "n/3" in the chemistry text.
        target.progressChemistry = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_chemistry, "field 'progressChemistry'"), R.id.progress_chemistry, "field 'progressChemistry'");
        target.textChemistry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'"), R.id.text_chemistry, "field 'textChemistry'");
        target.textTopChemistryTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'"), R.id.text_top_chemistry_title, "field 'textTopChemistryTitle'");
        target.layoutTopChemistry = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_top_chemistry, "field 'layoutTopChemistry'"), R.id.layout_top_chemistry, "field 'layoutTopChemistry'");
        // The three top chemistry rows are shown or hidden one by one, depending on how many
        // entries the player data carries.
        target.textTopChemistry1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_chemistry_1, "field 'textTopChemistry1'"), R.id.text_top_chemistry_1, "field 'textTopChemistry1'");
        target.textTopChemistry2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_chemistry_2, "field 'textTopChemistry2'"), R.id.text_top_chemistry_2, "field 'textTopChemistry2'");
        target.textTopChemistry3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_chemistry_3, "field 'textTopChemistry3'"), R.id.text_top_chemistry_3, "field 'textTopChemistry3'");
        // image_back has no field on the target, so the view is looked up only to attach its
        // listener.
        view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                // onBack asks the global activity to navigate up, and does nothing when no
                // activity instance is registered.
                target.onBack();
            }
        });
    }

    /**
     * Only fields are cleared; the two click listeners stay on their views and are released
     * together with the view hierarchy.
     */
    @Override
    public void unbind(T target) {
        // Nulling each reference stops the fragment from holding the detached views, so code that
        // runs after unbind must check for null before using any of these fields.
        target.textTitle = null;
        target.cardPlayer = null;
        target.layoutAccelerate = null;
        target.textAccelerate = null;
        target.imageAccelerate = null;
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
        target.layoutStatsLeft = null;
        target.layoutStatsRight = null;
        target.layoutAccelerateGroup = null;
        target.progressChemistry = null;
        target.textChemistry = null;
        target.textTopChemistryTitle = null;
        target.layoutTopChemistry = null;
        target.textTopChemistry1 = null;
        target.textTopChemistry2 = null;
        target.textTopChemistry3 = null;
    }
}
