/*
 * Connects each view field of EvolutionsLevelItemViewHolder to its view in the item layout through
 * ButterKnife, and clears those fields again. bind looks up thirteen views by resource id and
 * casts each to the field's declared type. unbind sets the same thirteen fields to null, so a
 * field added to or removed from one method must also change in the other.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The type bound T lets one binder serve EvolutionsLevelItemViewHolder and its subclasses, since
 * it only touches fields that class declares.
 */
public class EvolutionsLevelItemViewHolder$$ViewBinder<T extends EvolutionsLevelItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup searches source, the item view handed to ButterKnife.bind, for the id. The
        // quoted field name is used only in the error raised when the view is missing or has the
        // wrong type. Since the holder's constructor binds, every one of these ids must exist in
        // the item layout or creating the holder fails.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.playerCardLeft = finder.castView((View) finder.findRequiredView(source, R.id.card_left, "field 'playerCardLeft'"), R.id.card_left, "field 'playerCardLeft'");
        target.playerCardRight = finder.castView((View) finder.findRequiredView(source, R.id.card_right, "field 'playerCardRight'"), R.id.card_right, "field 'playerCardRight'");
        target.playerLeftCardContainer = finder.castView((View) finder.findRequiredView(source, R.id.player_left_card_container, "field 'playerLeftCardContainer'"), R.id.player_left_card_container, "field 'playerLeftCardContainer'");
        target.playerRightCardContainer = finder.castView((View) finder.findRequiredView(source, R.id.player_right_card_container, "field 'playerRightCardContainer'"), R.id.player_right_card_container, "field 'playerRightCardContainer'");
        target.layoutChallenges = finder.castView((View) finder.findRequiredView(source, R.id.layout_challenges, "field 'layoutChallenges'"), R.id.layout_challenges, "field 'layoutChallenges'");
        target.imageDnaLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'"), R.id.image_dna_left, "field 'imageDnaLeft'");
        target.imageDnaRight = finder.castView((View) finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'"), R.id.image_dna_right, "field 'imageDnaRight'");
        target.imageLevelHeader = finder.castView((View) finder.findRequiredView(source, R.id.image_level_header, "field 'imageLevelHeader'"), R.id.image_level_header, "field 'imageLevelHeader'");
        target.gridUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.grid_upgrades, "field 'gridUpgrades'"), R.id.grid_upgrades, "field 'gridUpgrades'");
        target.layoutContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
        target.layoutPathOptions = finder.castView((View) finder.findRequiredView(source, R.id.layout_path_options, "field 'layoutPathOptions'"), R.id.layout_path_options, "field 'layoutPathOptions'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views, so any later use of them
        // by the holder throws NullPointerException.
        target.layoutMain = null;
        target.textTitle = null;
        target.playerCardLeft = null;
        target.playerCardRight = null;
        target.playerLeftCardContainer = null;
        target.playerRightCardContainer = null;
        target.layoutChallenges = null;
        target.imageDnaLeft = null;
        target.imageDnaRight = null;
        target.imageLevelHeader = null;
        target.gridUpgrades = null;
        target.layoutContent = null;
        target.layoutPathOptions = null;
    }
}
