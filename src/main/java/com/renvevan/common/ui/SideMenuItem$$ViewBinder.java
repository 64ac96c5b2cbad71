/*
 * Binds SideMenuItem's two icons, name, arrow and badge fields to the views with the matching ids
 * in the given source, and nulls them all on unbind. findRequiredView and castView resolve each id
 * in turn, and the quoted field name labels any failure.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SideMenuItem$$ViewBinder<T extends com.renvevan.common.ui.SideMenuItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow'");
    target.imageArrow = finder.castView(view, R.id.image_arrow, "field 'imageArrow'");
    view = finder.findRequiredView(source, R.id.image_second_icon, "field 'imageSecondIcon'");
    target.imageSecondIcon = finder.castView(view, R.id.image_second_icon, "field 'imageSecondIcon'");
    // The badge view is cast to the MenuBadgeView field type, so a view of another class under
    // this id fails here.
    view = finder.findRequiredView(source, R.id.badge, "field 'badge'");
    target.badge = finder.castView(view, R.id.badge, "field 'badge'");
  }

  @Override
  public void unbind(T target) {
    target.imageIcon = null;
    target.textName = null;
    target.imageArrow = null;
    target.imageSecondIcon = null;
    target.badge = null;
  }
}
