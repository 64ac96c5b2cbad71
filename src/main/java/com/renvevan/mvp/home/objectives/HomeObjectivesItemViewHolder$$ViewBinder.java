/*
 * Fills the nine view fields of a HomeObjectivesItemViewHolder from a view tree and clears them
 * again, following ButterKnife's ViewBinder contract. bind looks up each id under source through
 * the Finder and casts the result to the field's declared type. unbind sets every one of those
 * fields back to null so the holder no longer references the views. The holder's constructor
 * starts bind through ButterKnife.bind, so every id listed here must exist in the item layout.
 */
package com.renvevan.mvp.home.objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class HomeObjectivesItemViewHolder$$ViewBinder<T extends HomeObjectivesItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so findRequiredView does not accept a missing id, and the
        // field description string identifies the failing field in the error. castView then checks
        // the view against the target type.
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.mainView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainView'"), R.id.main_layout, "field 'mainView'");
        target.imageLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
        target.imageRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
        target.cardPlayer = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'"), R.id.card_player, "field 'cardPlayer'");
        target.textRewardLine1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_reward_line_1, "field 'textRewardLine1'"), R.id.text_reward_line_1, "field 'textRewardLine1'");
        target.textRewardLine2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_reward_line_2, "field 'textRewardLine2'"), R.id.text_reward_line_2, "field 'textRewardLine2'");
        target.imageNew = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_new, "field 'imageNew'"), R.id.image_new, "field 'imageNew'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.imageBg = null;
        target.mainView = null;
        target.imageLeft = null;
        target.imageRight = null;
        target.cardPlayer = null;
        target.textRewardLine1 = null;
        target.textRewardLine2 = null;
        target.imageNew = null;
    }
}
