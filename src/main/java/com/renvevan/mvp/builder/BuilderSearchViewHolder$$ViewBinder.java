/*
 * Looks up each view of a player search row by its resource id and stores it in the matching field
 * of the holder. unbind sets the same fields back to null. bind must run before the holder reads
 * any field, and after unbind every field is null again. A missing required view makes
 * findRequiredView fail with the quoted field name in its message. The one optional lookup instead
 * leaves its field null.
 */
package com.renvevan.mvp.builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class BuilderSearchViewHolder$$ViewBinder<T extends BuilderSearchViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root that finder searches, and target is the holder that receives the views.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type, so a layout whose view at
        // this id has a different type fails here and names the field.
        target.mainLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_player_layout, "field 'mainLayout'"), R.id.item_player_layout, "field 'mainLayout'");
        target.namePositionTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_player_name_and_position, "field 'namePositionTextView'"), R.id.item_player_name_and_position, "field 'namePositionTextView'");
        target.statsTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_player_stats, "field 'statsTextView'"), R.id.item_player_stats, "field 'statsTextView'");
        target.ratingTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_player_rating, "field 'ratingTextView'"), R.id.item_player_rating, "field 'ratingTextView'");
        target.photoImageView = finder.castView((View) finder.findRequiredView(source, R.id.item_player_photo, "field 'photoImageView'"), R.id.item_player_photo, "field 'photoImageView'");
        target.imageNation = finder.castView((View) finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'"), R.id.image_nation, "field 'imageNation'");
        target.textPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.layoutPrice = finder.castView((View) finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
        target.layoutName = finder.castView((View) finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'"), R.id.layout_name, "field 'layoutName'");
        target.imageClub = finder.castView((View) finder.findRequiredView(source, R.id.image_club, "field 'imageClub'"), R.id.image_club, "field 'imageClub'");
        target.textAlternativePositions = finder.castView((View) finder.findRequiredView(source, R.id.item_player_alternative_position, "field 'textAlternativePositions'"), R.id.item_player_alternative_position, "field 'textAlternativePositions'");
        target.chemistryDiamondsView = finder.castView((View) finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'"), R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
        // Only this lookup uses findOptionalView, with no description, so a layout without
        // text_squad_chemistry still binds and leaves the field null; updateChemistry checks for
        // null before setting its visibility.
        target.textSquadChemistry = finder.castView((View) finder.findOptionalView(source, R.id.text_squad_chemistry, null), R.id.text_squad_chemistry, "field 'textSquadChemistry'");
        target.imagePlaystyle1 = finder.castView((View) finder.findRequiredView(source, R.id.image_player_playstyle_1, "field 'imagePlaystyle1'"), R.id.image_player_playstyle_1, "field 'imagePlaystyle1'");
        target.imagePlaystyle2 = finder.castView((View) finder.findRequiredView(source, R.id.image_player_playstyle_2, "field 'imagePlaystyle2'"), R.id.image_player_playstyle_2, "field 'imagePlaystyle2'");
        target.imagePlaystyle3 = finder.castView((View) finder.findRequiredView(source, R.id.image_player_playstyle_3, "field 'imagePlaystyle3'"), R.id.image_player_playstyle_3, "field 'imagePlaystyle3'");
        // No castView is needed because the field is declared as a plain View, so the found view
        // is stored directly.
        target.viewPlaystylesMargin = (View) finder.findRequiredView(source, R.id.view_playstyles_margin, "field 'viewPlaystylesMargin'");
    }

    /**
     * Clears every bound field so the holder no longer refers to the views; any use of a field
     * before the next bind meets null.
     */
    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.namePositionTextView = null;
        target.statsTextView = null;
        target.ratingTextView = null;
        target.photoImageView = null;
        target.imageNation = null;
        target.textPrice = null;
        target.layoutPrice = null;
        target.layoutName = null;
        target.imageClub = null;
        target.textAlternativePositions = null;
        target.chemistryDiamondsView = null;
        target.textSquadChemistry = null;
        target.imagePlaystyle1 = null;
        target.imagePlaystyle2 = null;
        target.imagePlaystyle3 = null;
        target.viewPlaystylesMargin = null;
    }
}
