/*
 * Connects the pack row's seven fields to views found by id inside a row layout. bind looks each
 * one up as a required view and casts it to the field's type, and unbind clears them all. No click
 * handlers are wired here.
 */
package com.renvevan.mvp.swap.swap_rewards;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

@SuppressWarnings("unchecked")
public class SwapRewardsPackItemViewHolder$$ViewBinder<T extends SwapRewardsPackItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the field description when the row layout lacks the id, so
        // every one of these views must exist in it.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is a plain View, so the found view is stored without a cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.image_pack, "field 'imagePack'");
        target.imagePack = finder.castView(view, R.id.image_pack, "field 'imagePack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
        target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
        view = finder.findRequiredView(source, R.id.text_cards, "field 'textCards'");
        target.textCards = finder.castView(view, R.id.text_cards, "field 'textCards'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
        target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.divider = null;
        target.imagePack = null;
        target.textTitle = null;
        target.textDescription = null;
        target.textCards = null;
        target.textPrice = null;
        target.layoutPrice = null;
    }
}
