/*
 * Connects EvolutionRequirementsDialog to its layout through ButterKnife. bind finds each required
 * view by id in source, casts it into the dialog's field of the same name, and attaches click
 * handlers that forward to onMain, onCancel and onLayoutTitle. unbind nulls the same four fields,
 * which must match the dialog's @Bind and @OnClick annotations.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolutionRequirementsDialog$$ViewBinder<T extends EvolutionRequirementsDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // One lookup of layout_main serves both the layoutMain field and the onMain click. The
    // description string is what findRequiredView reports if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
    target.layoutContent = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'");
    // view_close and layout_title are click targets only, so they are looked up but not stored in
    // a field.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.layoutContent = null;
  }
}
