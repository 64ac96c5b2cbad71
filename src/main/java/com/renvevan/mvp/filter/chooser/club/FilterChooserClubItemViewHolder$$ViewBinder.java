/*
 * Connects a FilterChooserClubItemViewHolder to its four child views and later releases them. bind
 * looks up each id in source with findRequiredView, which fails with the quoted field description
 * when the view is absent, and castView checks the view against the field's type. divider needs no
 * cast beyond View.
 */
package com.renvevan.mvp.filter.chooser.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FilterChooserClubItemViewHolder$$ViewBinder<T extends FilterChooserClubItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rootLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131362453, "field 'rootLayout'"), 2131362453, "field 'rootLayout'");
        target.iconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362455, "field 'iconImageView'"), 2131362455, "field 'iconImageView'");
        target.nameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362454, "field 'nameTextView'"), 2131362454, "field 'nameTextView'");
        target.divider = (View) finder.findRequiredView(source, 2131362052, "field 'divider'");
    }

    /**
     * Nulling every field drops the holder's references to its views, so the holder has to be
     * bound again before those fields are used.
     */
    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.divider = null;
    }
}
