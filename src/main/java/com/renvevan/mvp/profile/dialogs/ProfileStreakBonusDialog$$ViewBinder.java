/*
 * Wires the streak bonus dialog to its layout. bind finds six views by id in the source and
 * assigns them to the target's fields, then attaches click listeners that call onMain for
 * layout_main and onLayoutTitle for layout_title. unbind releases the field references.
 */
package com.renvevan.mvp.profile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ProfileStreakBonusDialog$$ViewBinder<T extends ProfileStreakBonusDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both stored in layoutMain and given the onMain listener. findRequiredView
    // fails with the quoted description when the id is absent.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    // castView converts each view to the target field's type. The description string names the
    // field if that conversion fails.
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textDescription = finder.castView(finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
    // layout_title is only given a listener and is stored in no field.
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
    // Nulls each of the six fields assigned in bind. Listeners remain on the views.
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.imageView = null;
    target.textTitle = null;
    target.textDescription = null;
  }
}
