/*
 * Binds the hub fragment's annotated view fields to the inflated layout and wires its two click
 * handlers. bind looks up each view by id under the given source, casts it to the field's type and
 * stores it on the target. unbind clears those same fields once the views are gone.
 */
package com.renvevan.mvp.community.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityHubDetailsTabsFragment$$ViewBinder<T extends com.renvevan.mvp.community.details.CommunityHubDetailsTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // bound here must exist in the layout the fragment inflates.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is declared as a plain View, so it is stored without a cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // image_edit is both a field and a click target, so the same looked-up view gets a
        // listener right after it is stored.
        view = finder.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onImageEdit'");
        target.imageEdit = finder.castView(view, R.id.image_edit, "field 'imageEdit'");
        // The debouncing listener drops clicks that arrive before the main thread has finished
        // handling the previous one, so one double tap does not run onImageEdit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onImageEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.text_follow, "field 'textFollow'");
        target.textFollow = finder.castView(view, R.id.text_follow, "field 'textFollow'");
        view = finder.findRequiredView(source, R.id.progress_follow, "field 'progressFollow'");
        target.progressFollow = finder.castView(view, R.id.progress_follow, "field 'progressFollow'");
        // image_back has only a click handler and no field, which is why unbind has nothing of it
        // to clear.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.divider = null;
        target.imageBg = null;
        target.textTitle = null;
        target.imageEdit = null;
        target.textFollow = null;
        target.progressFollow = null;
    }
}
