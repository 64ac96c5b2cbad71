/*
 * Fills the bound fields of a SbcRewardViewFc24 from a source view. bind looks up each view by its
 * id, casts it to the field's type, and reads the black colour from the source's resources. unbind
 * clears the view fields again. bind must run before the target touches any of these fields.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcRewardViewFc24$$ViewBinder<T extends SbcRewardViewFc24> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout that lacks one of these ids fails here with a
        // message naming the field text passed alongside it.
        target.cardView = finder.castView((View) finder.findRequiredView(source, R.id.sbc_reward_card_view, "field 'cardView'"), R.id.sbc_reward_card_view, "field 'cardView'");
        target.iconImageView = finder.castView((View) finder.findRequiredView(source, R.id.sbc_reward_icon_image_view, "field 'iconImageView'"), R.id.sbc_reward_icon_image_view, "field 'iconImageView'");
        target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.sbc_reward_title_text_view, "field 'titleTextView'"), R.id.sbc_reward_title_text_view, "field 'titleTextView'");
        target.subTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.sbc_set_reward_subtitle_text_view, "field 'subTitleTextView'"), R.id.sbc_set_reward_subtitle_text_view, "field 'subTitleTextView'");
        // No cast is needed because the field is declared as a plain View.
        target.viewCardCover = (View) finder.findRequiredView(source, R.id.view_card_cover, "field 'viewCardCover'");
        target.layoutCard = finder.castView((View) finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'"), R.id.layout_card, "field 'layoutCard'");
        target.layoutTextBlock = finder.castView((View) finder.findRequiredView(source, R.id.layout_text_block, "field 'layoutTextBlock'"), R.id.layout_text_block, "field 'layoutTextBlock'");
        target.blackColor = finder.getContext(source).getResources().getColor(R.color.black);
    }

    @Override
    public void unbind(T target) {
        // Only the view references are cleared; blackColor is an int and keeps its value.
        target.cardView = null;
        target.iconImageView = null;
        target.titleTextView = null;
        target.subTitleTextView = null;
        target.viewCardCover = null;
        target.layoutCard = null;
        target.layoutTextBlock = null;
    }
}
