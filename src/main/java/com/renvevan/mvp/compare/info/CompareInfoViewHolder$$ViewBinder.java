/*
 * Copies the holder's views from its item view into its fields on bind and sets all eight to null
 * on unbind. Five views must exist. The content view, play styles grid and roles views may be
 * absent from the layout, and then their fields are left null.
 */
package com.renvevan.mvp.compare.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CompareInfoViewHolder$$ViewBinder<T extends CompareInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
    target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // findOptionalView gives null when the id is absent, and null passes through the cast, which
    // is why the holder marks these fields Nullable.
    view = finder.findOptionalView(source, R.id.layout_content, null);
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findOptionalView(source, R.id.grid_playstyles, null);
    target.gridPlaystyles = finder.castView(view, R.id.grid_playstyles, "field 'gridPlaystyles'");
    view = finder.findOptionalView(source, R.id.layout_roles, null);
    target.layoutRoles = finder.castView(view, R.id.layout_roles, "field 'layoutRoles'");
  }

  /**
   * Unbinding every field, optional ones included, drops the holder's references to the views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textValue = null;
    target.imageLeft = null;
    target.imageRight = null;
    target.layoutMain = null;
    target.layoutContent = null;
    target.gridPlaystyles = null;
    target.layoutRoles = null;
  }
}
