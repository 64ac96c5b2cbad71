/*
 * Connects ChallengeFilterViewHolder's four view fields to views found by id in the item view, and
 * clears all four on unbind. Any missing id throws at bind time, naming the quoted field.
 */
package com.renvevan.mvp.sbc_community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChallengeFilterViewHolder$$ViewBinder<T extends ChallengeFilterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.image_icon, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    // Unbinding only drops the references; the views themselves are left as they are.
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
