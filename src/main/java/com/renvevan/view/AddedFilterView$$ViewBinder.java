/*
 * Connects AddedFilterView to its inflated children. bind looks up each of the four ids, casts the
 * result into the matching field, and puts a click listener on the main layout that calls
 * removeClicked. unbind sets the same four fields back to null. The quoted text in each lookup
 * names the field, and the method where there is one, that needed the view.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class AddedFilterView$$ViewBinder<T extends AddedFilterView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
        // One lookup serves both the layoutMain field and the removeClicked handler, which is why
        // its description names both.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'removeClicked'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.removeClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.image_remove, "field 'imageRemove'");
        target.imageRemove = finder.castView(view, R.id.image_remove, "field 'imageRemove'");
        view = finder.findRequiredView(source, R.id.image_icon, "field 'imageFilterIcon'");
        target.imageFilterIcon = finder.castView(view, R.id.image_icon, "field 'imageFilterIcon'");
    }

    @Override public void unbind(T target) {
        target.nameTextView = null;
        target.layoutMain = null;
        target.imageRemove = null;
        target.imageFilterIcon = null;
    }
}
