/*
 * Connects a FilterBodyTypeViewHolder to its layout: bind looks up the required view with id text
 * and stores it in the holder's text field, and unbind clears that field again.
 */
package com.renvevan.common.filter_drawers.misc;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterBodyTypeViewHolder$$ViewBinder<T extends FilterBodyTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.text = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        target.text = null;
    }
}
