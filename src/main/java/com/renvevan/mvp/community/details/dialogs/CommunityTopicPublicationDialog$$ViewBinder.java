/*
 * Wires the dialog's layout into its fields and click handlers for the ButterKnife.bind call in
 * the dialog's onCreate. bind looks up each required view by resource id from source, casts it to
 * the field's type and stores it on target. It also attaches debounced click listeners that
 * forward to the dialog's onMain, onLayoutTitle, onPublish and onCancel. unbind clears the same
 * sixteen fields that bind sets.
 */
package com.renvevan.mvp.community.details.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type bound on T lets bind and unbind read and write the dialog's package-private fields
 * directly on the target.
 */
public class CommunityTopicPublicationDialog$$ViewBinder<T extends com.renvevan.mvp.community.details.dialogs.CommunityTopicPublicationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup whose result also needs a click listener, so one found view
    // can get both the field and the handler.
    View view;
    // The quoted text names what required the view and appears in the failure if layout_main is
    // absent. layout_main feeds both a field and the onMain handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap on the backdrop runs onMain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.layoutNameEditContainer = finder.castView(finder.findRequiredView(source, R.id.layout_name_edit_container, "field 'layoutNameEditContainer'"), R.id.layout_name_edit_container, "field 'layoutNameEditContainer'");
    // No castView here because the field is declared as a plain View.
    target.viewNameEditTop = finder.findRequiredView(source, R.id.view_name_edit_top, "field 'viewNameEditTop'");
    target.viewNameEditBottom = finder.findRequiredView(source, R.id.view_name_edit_bottom, "field 'viewNameEditBottom'");
    target.inputNameEdit = finder.castView(finder.findRequiredView(source, R.id.input_name_edit, "field 'inputNameEdit'"), R.id.input_name_edit, "field 'inputNameEdit'");
    target.editName = finder.castView(finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    target.viewKeyboardSpace = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
    target.layoutDescriptionEditContainer = finder.castView(finder.findRequiredView(source, R.id.layout_description_edit_container, "field 'layoutDescriptionEditContainer'"), R.id.layout_description_edit_container, "field 'layoutDescriptionEditContainer'");
    target.inputDescriptionEdit = finder.castView(finder.findRequiredView(source, R.id.input_description_edit, "field 'inputDescriptionEdit'"), R.id.input_description_edit, "field 'inputDescriptionEdit'");
    target.editDescription = finder.castView(finder.findRequiredView(source, R.id.edit_description, "field 'editDescription'"), R.id.edit_description, "field 'editDescription'");
    target.viewDescriptionEditTop = finder.findRequiredView(source, R.id.view_description_edit_top, "field 'viewDescriptionEditTop'");
    target.textDescriptionRules = finder.castView(finder.findRequiredView(source, R.id.text_description_rules, "field 'textDescriptionRules'"), R.id.text_description_rules, "field 'textDescriptionRules'");
    target.textNameRules = finder.castView(finder.findRequiredView(source, R.id.text_name_rules, "field 'textNameRules'"), R.id.text_name_rules, "field 'textNameRules'");
    // layout_title, text_publish and text_cancel are looked up only for their click handlers and
    // are not stored on the target.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.text_publish, "method 'onPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.layoutNameEditContainer = null;
    target.viewNameEditTop = null;
    target.viewNameEditBottom = null;
    target.inputNameEdit = null;
    target.editName = null;
    target.viewKeyboardSpace = null;
    target.layoutDescriptionEditContainer = null;
    target.inputDescriptionEdit = null;
    target.editDescription = null;
    target.viewDescriptionEditTop = null;
    target.textDescriptionRules = null;
    target.textNameRules = null;
  }
}
