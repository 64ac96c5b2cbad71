/*
 * Binds the nine view fields of AlternativePositionsView to views found by id in its inflated
 * layout, and clears them again. bind looks up each id as a required view and casts it to the
 * field's declared type, so a missing id or a view of another class stops binding instead of
 * leaving a null field. The view reaches this binder through its ButterKnife.bind(this, this)
 * call, with itself as both target and source.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlternativePositionsView$$ViewBinder<T extends AlternativePositionsView> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted descriptions only label the field in the error ButterKnife raises when a lookup or
   * cast fails; a failure stops binding, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_positions_1, "field 'textPosition1'");
    target.textPosition1 = (TextView) finder.castView(view, R.id.text_positions_1, "field 'textPosition1'");
    view = finder.findRequiredView(source, R.id.text_positions_2, "field 'textPosition2'");
    target.textPosition2 = (TextView) finder.castView(view, R.id.text_positions_2, "field 'textPosition2'");
    view = finder.findRequiredView(source, R.id.text_positions_3, "field 'textPosition3'");
    target.textPosition3 = (TextView) finder.castView(view, R.id.text_positions_3, "field 'textPosition3'");
    view = finder.findRequiredView(source, R.id.image_circle_1, "field 'imageCircle1'");
    target.imageCircle1 = (CircleImageView) finder.castView(view, R.id.image_circle_1, "field 'imageCircle1'");
    view = finder.findRequiredView(source, R.id.image_circle_2, "field 'imageCircle2'");
    target.imageCircle2 = (CircleImageView) finder.castView(view, R.id.image_circle_2, "field 'imageCircle2'");
    view = finder.findRequiredView(source, R.id.image_circle_3, "field 'imageCircle3'");
    target.imageCircle3 = (CircleImageView) finder.castView(view, R.id.image_circle_3, "field 'imageCircle3'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    target.layout1 = (ViewGroup) finder.castView(view, R.id.layout_1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = (ViewGroup) finder.castView(view, R.id.layout_2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout3'");
    target.layout3 = (ViewGroup) finder.castView(view, R.id.layout_3, "field 'layout3'");
  }

  /**
   * Only the field references are dropped; the views stay in the hierarchy, and later calls that
   * read these fields would find null.
   */
  @Override public void unbind(T target) {
    target.textPosition1 = null;
    target.textPosition2 = null;
    target.textPosition3 = null;
    target.imageCircle1 = null;
    target.imageCircle2 = null;
    target.imageCircle3 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
  }
}
