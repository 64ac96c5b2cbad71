/*
 * Binds the eight view fields of TokenStorePurchaseViewHolder by id from the purchase row layout,
 * and sets them back to null on unbind. Both method bodies must list the same fields as the
 * holder's @Bind declarations.
 */
package com.renvevan.mvp.token_store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Any subclass of the purchase holder can reuse these lookups.
 */
public class TokenStorePurchaseViewHolder$$ViewBinder<T extends TokenStorePurchaseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup fails with an error naming the field when the id is absent. castView
        // then checks the declared field type.
        target.imageBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_background, "field 'imageBackground'"), R.id.image_background, "field 'imageBackground'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        // layoutRepeats is a plain View, so the type cast is skipped.
        target.layoutRepeats = (View) finder.findRequiredView(source, R.id.layout_repeats, "field 'layoutRepeats'");
        target.textRepeats = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_repeats, "field 'textRepeats'"), R.id.text_repeats, "field 'textRepeats'");
        target.layoutRewards = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_rewards, "field 'layoutRewards'"), R.id.layout_rewards, "field 'layoutRewards'");
        target.textExpiryValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_expiry_value, "field 'textExpiryValue'"), R.id.text_expiry_value, "field 'textExpiryValue'");
        target.imageCost = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_cost, "field 'imageCost'"), R.id.image_cost, "field 'imageCost'");
        target.textCostValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_cost_value, "field 'textCostValue'"), R.id.text_cost_value, "field 'textCostValue'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound reference, so the holder's fields are null until the next bind.
        target.imageBackground = null;
        target.textTitle = null;
        target.layoutRepeats = null;
        target.textRepeats = null;
        target.layoutRewards = null;
        target.textExpiryValue = null;
        target.imageCost = null;
        target.textCostValue = null;
    }
}
