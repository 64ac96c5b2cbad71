/*
 * Connects a CompareTopViewHolder's four view fields to the views found by id under the given
 * source, and releases them again. bind looks up each id as a required view, casts it to the
 * field's declared type and assigns it to the target, passing the field description along with
 * every lookup and cast. unbind sets the same four fields to null, so the holder keeps no view
 * references after it.
 */
package com.renvevan.mvp.compare.top;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class CompareTopViewHolder$$ViewBinder<T extends CompareTopViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.viewPlayer = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'"), R.id.view_player, "field 'viewPlayer'");
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'"), R.id.main_layout, "field 'layoutMain'");
        target.layoutTopPlayer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_top_player, "field 'layoutTopPlayer'"), R.id.layout_top_player, "field 'layoutTopPlayer'");
    }

    @Override
    public void unbind(T target) {
        target.viewPlayer = null;
        target.textName = null;
        target.layoutMain = null;
        target.layoutTopPlayer = null;
    }
}
