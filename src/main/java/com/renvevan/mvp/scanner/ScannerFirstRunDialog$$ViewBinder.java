/*
 * Fills a ScannerFirstRunDialog's imageHeader from the required R.id.image_header view, failing at
 * bind time if the layout lacks it, and clears the field on unbind.
 */
package com.renvevan.mvp.scanner;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ScannerFirstRunDialog$$ViewBinder<T extends ScannerFirstRunDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_header, "field 'imageHeader'");
    target.imageHeader = finder.castView(view, R.id.image_header, "field 'imageHeader'");
  }

  @Override public void unbind(T target) {
    target.imageHeader = null;
  }
}
