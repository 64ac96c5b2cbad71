/*
 * Binds a GeneratorBackgroundItemViewHolder's row layout, image, text and divider to views found
 * by id in the row. It fails at bind time if an id is missing, and it nulls the four fields on
 * unbind.
 */
package com.renvevan.mvp.card_generator.dialogs.backgrounds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GeneratorBackgroundItemViewHolder$$ViewBinder<T extends GeneratorBackgroundItemViewHolder> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so no cast is needed.
    target.divider = view;
  }

  @Override public void unbind(T target)
  {
    // Only the fields are cleared; the views themselves are left untouched.
    target.rootLayout = null;
    target.image = null;
    target.text = null;
    target.divider = null;
  }
}
