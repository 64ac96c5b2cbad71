/*
 * Connects a PositionTacticDialog to its inflated layout. Each required view is looked up by id
 * from source, cast to the type of its target field and stored there, and click listeners pass
 * taps on to the dialog's handler methods. bind must run after the layout is in place, because
 * every lookup is required. unbind clears only the fields and leaves the click listeners on the
 * views.
 */
package com.renvevan.mvp.tactic_builder.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PositionTacticDialog$$ViewBinder<T extends PositionTacticDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error. castView uses the same text when the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // layout_main is both a stored field and a click target. The DebouncingOnClickListener damps
    // rapid repeated clicks before it calls onMain.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMain();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    // layout_bottom is stored as frameLayout, the view the dialog passes to
    // BottomSheetBehavior.from.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_bottom, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.tactic_grid, "field 'tacticGrid'");
    target.tacticGrid = finder.castView(view, R.id.tactic_grid, "field 'tacticGrid'");
    view = finder.findRequiredView(source, R.id.text_option_1, "field 'textOption1'");
    target.textOption1 = finder.castView(view, R.id.text_option_1, "field 'textOption1'");
    view = finder.findRequiredView(source, R.id.text_option_2, "field 'textOption2'");
    target.textOption2 = finder.castView(view, R.id.text_option_2, "field 'textOption2'");
    view = finder.findRequiredView(source, R.id.text_option_3, "field 'textOption3'");
    target.textOption3 = finder.castView(view, R.id.text_option_3, "field 'textOption3'");
    view = finder.findRequiredView(source, R.id.text_option_4, "field 'textOption4'");
    target.textOption4 = finder.castView(view, R.id.text_option_4, "field 'textOption4'");
    view = finder.findRequiredView(source, R.id.flow_roles, "field 'flowRoles'");
    target.flowRoles = finder.castView(view, R.id.flow_roles, "field 'flowRoles'");
    view = finder.findRequiredView(source, R.id.flow_focuses, "field 'flowFocuses'");
    target.flowFocuses = finder.castView(view, R.id.flow_focuses, "field 'flowFocuses'");
    view = finder.findRequiredView(source, R.id.text_role_description, "field 'textRoleDescription'");
    target.textRoleDescription = finder.castView(view, R.id.text_role_description, "field 'textRoleDescription'");
    view = finder.findRequiredView(source, R.id.text_focus_description, "field 'textFocusDescription'");
    target.textFocusDescription = finder.castView(view, R.id.text_focus_description, "field 'textFocusDescription'");
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.layout_header_data, "field 'layoutHeaderData'");
    target.layoutHeaderData = finder.castView(view, R.id.layout_header_data, "field 'layoutHeaderData'");
    // The title, cancel and apply views are looked up only to attach click handlers. The dialog
    // keeps no field for them, so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLayoutTitle();
        }
      });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onApply();
        }
      });
  }

  /**
   * Nulls all fifteen bound fields so the dialog drops its view references. The listeners set in
   * bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.tacticGrid = null;
    target.textOption1 = null;
    target.textOption2 = null;
    target.textOption3 = null;
    target.textOption4 = null;
    target.flowRoles = null;
    target.flowFocuses = null;
    target.textRoleDescription = null;
    target.textFocusDescription = null;
    target.playerCard = null;
    target.layoutHeaderData = null;
  }
}
