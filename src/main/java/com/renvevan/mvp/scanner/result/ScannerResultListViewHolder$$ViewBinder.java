/*
 * Connects the five view fields of a ScannerResultListViewHolder to views in its row layout, and
 * clears them again. bind looks up each view by id through the ButterKnife finder and casts it
 * where the field is narrower than View. unbind nulls the same five fields.
 */
package com.renvevan.mvp.scanner.result;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ScannerResultListViewHolder$$ViewBinder<T extends ScannerResultListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error; layoutMain and divider are plain View fields, so they take the
    // result without a cast.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    view = finder.findRequiredView(source, R.id.layout_player_list_item, "field 'layoutMainContent'");
    // castView narrows the found view to the field's declared type (ViewGroup here, TextView for
    // textNotRecognized).
    target.layoutMainContent = finder.castView(view, R.id.layout_player_list_item, "field 'layoutMainContent'");
    view = finder.findRequiredView(source, R.id.layout_player_not_recognized_list_item, "field 'layoutNotRecognized'");
    target.layoutNotRecognized = finder.castView(view, R.id.layout_player_not_recognized_list_item, "field 'layoutNotRecognized'");
    view = finder.findRequiredView(source, R.id.text_not_recognized_name, "field 'textNotRecognized'");
    target.textNotRecognized = finder.castView(view, R.id.text_not_recognized_name, "field 'textNotRecognized'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no reference to any of the five views.
    target.layoutMain = null;
    target.layoutMainContent = null;
    target.layoutNotRecognized = null;
    target.textNotRecognized = null;
    target.divider = null;
  }
}
