/*
 * Looks up each view of the gallery set picker layout by id, casts it to the type of the matching
 * field and stores it on the target dialog. The search-clear icon, the add button and the cancel
 * button also get debounced click listeners that call the dialog's handlers. Both bind and unbind
 * call the parent binder first, so the fields FilterDialog declares are handled before this
 * dialog's own. Unbind nulls each field that bind set, so the dialog keeps no view references
 * after it.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class GallerySetPickerDialog$$ViewBinder<T extends GallerySetPickerDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent fills the fields FilterDialog declares before the picker's own fields are
        // bound.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the layout has no such id.
        // castView then checks that the view matches the field's type before it is assigned.
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = (ViewGroup) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source, R.id.layout_tags, "field 'layoutTags'");
        target.layoutTags = (ViewGroup) finder.castView(view, R.id.layout_tags, "field 'layoutTags'");
        view = (View) finder.findRequiredView(source, R.id.layout_ownership, "field 'layoutOwnership'");
        target.layoutOwnership = (ViewGroup) finder.castView(view, R.id.layout_ownership, "field 'layoutOwnership'");
        view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = (View) finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onSearchClear'");
        target.imageSearchClear = (ImageView) finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // debounced, so a burst of taps on the clear icon runs onSearchClear once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View v
            ) {
                target.onSearchClear();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_eligible, "field 'textEligible'");
        target.textEligible = (TextView) finder.castView(view, R.id.text_eligible, "field 'textEligible'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
        view = (View) finder.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
        target.textEmpty = (TextView) finder.castView(view, R.id.text_empty, "field 'textEmpty'");
        view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
        target.progressPagination = (ProgressBar) finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
        // The add button is both stored as a field and wired to onAddPressed, because the dialog
        // changes its text, enabled state and alpha as the selection changes.
        view = (View) finder.findRequiredView(source, R.id.text_add, "field 'textAdd' and method 'onAddPressed'");
        target.textAdd = (TextView) finder.castView(view, R.id.text_add, "field 'textAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View v
            ) {
                target.onAddPressed();
            }
        });
        // The cancel view only gets a click listener and is never stored, which is why unbind has
        // no field to clear for it.
        view = (View) finder.findRequiredView(source, R.id.text_cancel, "method 'onCancelPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                final View v
            ) {
                target.onCancelPressed();
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Clears the parent's fields first, in the same order that bind used.
        super.unbind(target);
        // Nulling each field releases the views, so an unbound dialog no longer holds on to the
        // inflated layout.
        target.layoutContent = null;
        target.layoutTags = null;
        target.layoutOwnership = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.textEligible = null;
        target.recycler = null;
        target.textEmpty = null;
        target.progressBar = null;
        target.progressPagination = null;
        target.textAdd = null;
    }
}
