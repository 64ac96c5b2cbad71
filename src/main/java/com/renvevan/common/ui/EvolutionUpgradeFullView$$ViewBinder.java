/*
 * Binds the six views of an EvolutionUpgradeFullView's layout to its fields: the name and value
 * texts, the playstyle flow layout, the limit divider, the limit icon group and the limit text.
 * Each lookup fails if its id is missing, and unbind resets all six fields to null.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;

public class EvolutionUpgradeFullView$$ViewBinder<T extends EvolutionUpgradeFullView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
    target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
    view = finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    target.layoutPlaystyles = finder.castView(view, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    // The divider field is a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.divider_limit, "field 'dividerLimit'");
    target.dividerLimit = view;
    view = finder.findRequiredView(source, R.id.layout_limit_icons, "field 'layoutLimitIcons'");
    target.layoutLimitIcons = finder.castView(view, R.id.layout_limit_icons, "field 'layoutLimitIcons'");
    view = finder.findRequiredView(source, R.id.text_value_limit, "field 'textValueLimit'");
    target.textValueLimit = finder.castView(view, R.id.text_value_limit, "field 'textValueLimit'");
  }

  /**
   * Clearing the fields drops the references to the inflated views, so the target must be bound
   * again before it shows data.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textValue = null;
    target.layoutPlaystyles = null;
    target.dividerLimit = null;
    target.layoutLimitIcons = null;
    target.textValueLimit = null;
  }
}
