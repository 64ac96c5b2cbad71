/*
 * Binds the twelve view fields of BottomBarItemView to ids in its inflated layout and routes
 * clicks on the main container to the view's onClick. Each field is looked up as a required view
 * and cast to its declared type, so a missing id or a view of another class stops binding. unbind
 * clears all twelve references but does not remove the click listener.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BottomBarItemView$$ViewBinder<T extends BottomBarItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view is both a bound
    // field and the click target.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener keeps its own reference to target. onClick reads only menuItem and
        // listener, not the bound fields, so it still runs after unbind.
        target.onClick();
      }
    });
    // The fields named vertical are bound to the plain ids image and text, which setTheme also
    // uses directly when it tints by id.
    view = finder.findRequiredView(source, R.id.image, "field 'imageVertical'");
    target.imageVertical = (AppCompatImageView) finder.castView(view, R.id.image, "field 'imageVertical'");
    view = finder.findRequiredView(source, R.id.image_horizontal, "field 'imageHorizontal'");
    target.imageHorizontal = (ImageView) finder.castView(view, R.id.image_horizontal, "field 'imageHorizontal'");
    view = finder.findRequiredView(source, R.id.image_customize, "field 'imageCustomize'");
    target.imageCustomize = (ImageView) finder.castView(view, R.id.image_customize, "field 'imageCustomize'");
    view = finder.findRequiredView(source, R.id.text, "field 'textVertical'");
    target.textVertical = (TextView) finder.castView(view, R.id.text, "field 'textVertical'");
    view = finder.findRequiredView(source, R.id.text_horizontal, "field 'textHorizontal'");
    target.textHorizontal = (TextView) finder.castView(view, R.id.text_horizontal, "field 'textHorizontal'");
    view = finder.findRequiredView(source, R.id.text_customize, "field 'textCustomize'");
    target.textCustomize = (TextView) finder.castView(view, R.id.text_customize, "field 'textCustomize'");
    view = finder.findRequiredView(source, R.id.layout_horizontal, "field 'layoutHorizontal'");
    target.layoutHorizontal = (ViewGroup) finder.castView(view, R.id.layout_horizontal, "field 'layoutHorizontal'");
    view = finder.findRequiredView(source, R.id.layout_vertical, "field 'layoutVertical'");
    target.layoutVertical = (ViewGroup) finder.castView(view, R.id.layout_vertical, "field 'layoutVertical'");
    view = finder.findRequiredView(source, R.id.layout_customize, "field 'layoutCustomize'");
    target.layoutCustomize = (ViewGroup) finder.castView(view, R.id.layout_customize, "field 'layoutCustomize'");
    view = finder.findRequiredView(source, R.id.checkbox_customize, "field 'checkBoxCustomize'");
    target.checkBoxCustomize = (CheckBox) finder.castView(view, R.id.checkbox_customize, "field 'checkBoxCustomize'");
    view = finder.findRequiredView(source, R.id.layout_scanner, "field 'layoutScanner'");
    target.layoutScanner = (ViewGroup) finder.castView(view, R.id.layout_scanner, "field 'layoutScanner'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.imageVertical = null;
    target.imageHorizontal = null;
    target.imageCustomize = null;
    target.textVertical = null;
    target.textHorizontal = null;
    target.textCustomize = null;
    target.layoutHorizontal = null;
    target.layoutVertical = null;
    target.layoutCustomize = null;
    target.checkBoxCustomize = null;
    target.layoutScanner = null;
  }
}
