/*
 * Looks up the four views that the traits row holder needs by their resource ids and stores them
 * in its fields, then sets them back to null on unbind. If a required view is absent, Butter
 * Knife's findRequiredView throws, and the quoted field description appears in its error message.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.traits;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterChooserTraitsItemViewHolder$$ViewBinder<T extends FilterChooserTraitsItemViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
        target.rootLayout = (RelativeLayout) finder.castView(view, R.id.layout_main, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
        target.nameTextView = (TextView) finder.castView(view, R.id.text_name, "field 'nameTextView'");
        // The divider field is typed as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the holder from keeping views alive after its layout is
        // released.
        target.rootLayout = null;
        target.nameTextView = null;
        target.divider = null;
        target.checkbox = null;
    }
}
