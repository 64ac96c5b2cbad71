/*
 * Connects CommonTextWithIconDialog's view fields and click handlers to its content view. Each id
 * is looked up as required, which fails with an error naming the field if the id is absent, and is
 * then cast to the field's type. Four ids also get debounced click listeners that call onMain,
 * onClearSearch, onCancel and onLayoutTitle on the dialog. unbind nulls the eleven view fields but
 * leaves the click listeners on the views.
 */
package com.renvevan.common.list_text_with_icon_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * {@link ButterKnife.ViewBinder} for {@link com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog CommonTextWithIconDialog}
 */
public class CommonTextWithIconDialog$$ViewBinder<T extends CommonTextWithIconDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same looked-up view both fills the field and receives the click listener, so the
        // field and the handler always refer to one view.
        view = (View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup)finder.castView(view, R.id.layout_main, "field 'layoutMain'");
          // The debouncing listener drops rapid repeat clicks, so a double tap does not run onMain
          // twice.
          view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onMain();
              }
            });
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.textTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutSearch = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        target.editSearch = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        view = (View)finder.findRequiredView(source, R.id.image_search_clear, "field 'imageSearchClear' and method 'onClearSearch'");
        target.imageSearchClear = (ImageView)finder.castView(view, R.id.image_search_clear, "field 'imageSearchClear'");
          view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onClearSearch();
              }
            });
        // Looked up without a cast because the field is a plain View.
        target.viewBottomSpace = (View)finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
        target.layoutPopup = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        // The field named frameLayout is bound to the layout_bottom_filters id, which the dialog
        // treats as its bottom sheet.
        target.frameLayout = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.textDescription = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.layoutDescription = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_description, "field 'layoutDescription'"), R.id.layout_description, "field 'layoutDescription'");
        // view_close and layout_title are looked up only to attach listeners; no field keeps them,
        // so unbind has nothing to clear for them.
        view = (View)finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
          view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onCancel();
              }
            });
        view = (View)finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
          view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(View p0) {
                target.onLayoutTitle();
              }
            });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here; listeners set in bind stay attached to their views.
        target.layoutMain = null;
        target.recyclerView = null;
        target.textTitle = null;
        target.layoutSearch = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.viewBottomSpace = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textDescription = null;
        target.layoutDescription = null;
    }
}
