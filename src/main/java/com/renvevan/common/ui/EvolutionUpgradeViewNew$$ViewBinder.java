/*
 * Binds seven views of an EvolutionUpgradeViewNew's layout to its fields: the name, value and
 * limit texts, the playstyle row, the spacer beside the value, the limit divider and the limit
 * icon group. Any missing id makes the bind fail, and unbind sets every field back to null.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionUpgradeViewNew$$ViewBinder<T extends EvolutionUpgradeViewNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
    target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
    view = finder.findRequiredView(source, R.id.text_value_limit, "field 'textValueLimit'");
    target.textValueLimit = finder.castView(view, R.id.text_value_limit, "field 'textValueLimit'");
    // The playstyle row is cast to the type that the target's field declares, which is a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    target.layoutPlaystyles = finder.castView(view, R.id.layout_playstyles, "field 'layoutPlaystyles'");
    // The spacer and the divider are stored as plain Views, so they need no cast.
    view = finder.findRequiredView(source, R.id.view_value_space, "field 'viewValueSpace'");
    target.viewValueSpace = view;
    view = finder.findRequiredView(source, R.id.divider_limit, "field 'dividerLimit'");
    target.dividerLimit = view;
    view = finder.findRequiredView(source, R.id.layout_limit_icons, "field 'layoutLimitIcons'");
    target.layoutLimitIcons = finder.castView(view, R.id.layout_limit_icons, "field 'layoutLimitIcons'");
  }

  /**
   * After this the target holds no view references, and it must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textValue = null;
    target.textValueLimit = null;
    target.layoutPlaystyles = null;
    target.viewValueSpace = null;
    target.dividerLimit = null;
    target.layoutLimitIcons = null;
  }
}
