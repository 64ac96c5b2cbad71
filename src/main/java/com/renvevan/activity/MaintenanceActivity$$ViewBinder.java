/*
 * Copies the three maintenance text views from the layout into MaintenanceActivity's fields when
 * bind runs, and sets them back to null in unbind. findRequiredView fails with the quoted field
 * description if an id is missing from the layout, so every id here must exist there.
 */
package com.renvevan.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class MaintenanceActivity$$ViewBinder<T extends MaintenanceActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // castView casts each found view to the field's declared type, TextView for all three fields
    // here.
    view = finder.findRequiredView(source, R.id.maintenance_title, "field 'maintenanceTitle'");
    target.maintenanceTitle = finder.castView(view, R.id.maintenance_title, "field 'maintenanceTitle'");
    view = finder.findRequiredView(source, R.id.maintenance_subtitle, "field 'maintenanceSubTitle'");
    target.maintenanceSubTitle = finder.castView(view, R.id.maintenance_subtitle, "field 'maintenanceSubTitle'");
    view = finder.findRequiredView(source, R.id.maintenance_subsubtitle, "field 'maintenanceSubSubTitle'");
    target.maintenanceSubSubTitle = finder.castView(view, R.id.maintenance_subsubtitle, "field 'maintenanceSubSubTitle'");
  }

  @Override public void unbind(T target) {
    target.maintenanceTitle = null;
    target.maintenanceSubTitle = null;
    target.maintenanceSubSubTitle = null;
  }
}
