/*
 * Wires GallerySetViewHolder's seven row views to a list item layout and clears them again. Unlike
 * the dialog binders, it implements ButterKnife.ViewBinder directly, so there is no parent binding
 * to run first.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GallerySetViewHolder$$ViewBinder<T extends GallerySetViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name if the id is not in the item view.
        // viewMarginTop and layoutClickable stay plain View; the others are cast to their field
        // types.
        target.viewMarginTop = (View) finder.findRequiredView(source, R.id.view_margin_top, "field 'viewMarginTop'");
        target.layoutClickable = (View) finder.findRequiredView(source, R.id.layout_clickable, "field 'layoutClickable'");
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.imageCrest = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_crest, "field 'imageCrest'"), R.id.image_crest, "field 'imageCrest'");
        target.textPlayers = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_players, "field 'textPlayers'"), R.id.text_players, "field 'textPlayers'");
        target.textCollect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_collect, "field 'textCollect'"), R.id.text_collect, "field 'textCollect'");
        target.textRewards = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_rewards, "field 'textRewards'"), R.id.text_rewards, "field 'textRewards'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls every field, so the holder no longer points at the item's views.
        target.viewMarginTop = null;
        target.layoutClickable = null;
        target.textName = null;
        target.imageCrest = null;
        target.textPlayers = null;
        target.textCollect = null;
        target.textRewards = null;
    }
}
