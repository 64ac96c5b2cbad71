/*
 * Binds the style dialog's views onto CardCreatorStyleDialog after the FilterDialog binder has
 * handled the inherited fields. Fourteen fields are filled from required views: layout containers,
 * the three color edit fields, their preview views, the icon view and the three color pickers. The
 * icon, apply and reset views get debounced click listeners that call onIcon, onApply and onReset.
 * unbind runs the parent's unbind first and then clears the same fourteen fields.
 */
package com.renvevan.mvp.card_creator.dialogs.style;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class CardCreatorStyleDialog$$ViewBinder<T extends CardCreatorStyleDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so that fields declared in FilterDialog are set as well; without this
    // call they would stay null.
    super.bind(finder, target, source);
    android.view.View view;
    view = (android.view.View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = (android.view.View) finder.findRequiredView(source, R.id.divider_apply_reset, "field 'dividerApplyReset'");
    // Plain View fields need no cast, so the looked-up view is stored directly; the three preview
    // views below are handled the same way.
    target.dividerApplyReset = view;
    view = (android.view.View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    view = (android.view.View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons_container, "field 'layoutApplyResetContainer'");
    target.layoutApplyResetContainer = finder.castView(view, R.id.layout_apply_reset_buttons_container, "field 'layoutApplyResetContainer'");
    view = (android.view.View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = (android.view.View) finder.findRequiredView(source, R.id.edit_background, "field 'editBackground'");
    target.editBackground = finder.castView(view, R.id.edit_background, "field 'editBackground'");
    view = (android.view.View) finder.findRequiredView(source, R.id.edit_border, "field 'editBoarder'");
    target.editBoarder = finder.castView(view, R.id.edit_border, "field 'editBoarder'");
    view = (android.view.View) finder.findRequiredView(source, R.id.view_text, "field 'viewText'");
    target.viewText = view;
    view = (android.view.View) finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = view;
    view = (android.view.View) finder.findRequiredView(source, R.id.view_border, "field 'viewBorder'");
    target.viewBorder = view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = (android.view.View) finder.findRequiredView(source, R.id.text_icon, "field 'textIcon' and method 'onIcon'");
    target.textIcon = finder.castView(view, R.id.text_icon, "field 'textIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onIcon();
      }
    });
    // Each picker view must really be a ColorPickerView in the layout, or castView fails with the
    // quoted field description.
    view = (android.view.View) finder.findRequiredView(source, R.id.color_picker_text, "field 'colorPickerText'");
    target.colorPickerText = finder.castView(view, R.id.color_picker_text, "field 'colorPickerText'");
    view = (android.view.View) finder.findRequiredView(source, R.id.color_picker_background, "field 'colorPickerBackground'");
    target.colorPickerBackground = finder.castView(view, R.id.color_picker_background, "field 'colorPickerBackground'");
    view = (android.view.View) finder.findRequiredView(source, R.id.color_picker_border, "field 'colorPickerBorder'");
    target.colorPickerBorder = finder.castView(view, R.id.color_picker_border, "field 'colorPickerBorder'");
    // Apply and reset are bound only for clicks; the dialog keeps no field for text_apply or
    // text_reset.
    view = (android.view.View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onApply();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onReset();
      }
    });
  }

  public void unbind(T target) {
    super.unbind(target);
    target.layoutMain = null;
    target.dividerApplyReset = null;
    target.layoutApplyResetButtons = null;
    target.layoutApplyResetContainer = null;
    target.editText = null;
    target.editBackground = null;
    target.editBoarder = null;
    target.viewText = null;
    target.viewBackground = null;
    target.viewBorder = null;
    target.textIcon = null;
    target.colorPickerText = null;
    target.colorPickerBackground = null;
    target.colorPickerBorder = null;
  }
}
