/*
 * Wires the maintenance screen's three text views. bind finds each id in the inflated source,
 * casts the view and stores it in the matching field of the target fragment. unbind clears the
 * same three fields. If an id is missing from the layout, ButterKnife reports the quoted field
 * description.
 */
package com.renvevan.mvp.maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MaintenanceFragment$$ViewBinder<T extends MaintenanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
