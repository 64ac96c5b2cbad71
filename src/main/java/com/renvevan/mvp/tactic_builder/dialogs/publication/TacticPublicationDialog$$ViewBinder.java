/*
 * Connects a TacticPublicationDialog to its inflated layout. bind looks up each view by resource
 * id and stores it in the dialog's package-visible fields. It also attaches click handlers that
 * call the dialog's onMain, platform, title, publish and cancel methods, and unbind clears the
 * stored view fields again. Every lookup is required and fails if the id is absent, so bind only
 * works once the layout is set; the dialog calls it through ButterKnife.bind right after
 * setContentView.
 */
package com.renvevan.mvp.tactic_builder.dialogs.publication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.textfield.TextInputLayout;

public class TacticPublicationDialog$$ViewBinder<T extends TacticPublicationDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves every view from source through the finder. The quoted strings only name the field or
   * method in the error raised when a required id is missing. The local view variable is reused
   * for each view that needs both a field and a click listener, so the listener goes on the same
   * instance that was stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable task posted by the previous click. A quick double tap on the background therefore
    // starts only one dismissal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMain();
      }
    });
    // Views that are only stored, not clicked, are looked up and cast in one expression. castView
    // checks the type and reports the field name if the layout holds a different view class.
    target.layoutPopup = finder.castView((ViewGroup) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView((FrameLayout) finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
    target.textTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.layoutNameEditContainer = finder.castView((ViewGroup) finder.findRequiredView(source, R.id.layout_name_edit_container, "field 'layoutNameEditContainer'"), R.id.layout_name_edit_container, "field 'layoutNameEditContainer'");
    // No cast is needed because the field is a plain View.
    target.viewNameEditTop = finder.findRequiredView(source, R.id.view_name_edit_top, "field 'viewNameEditTop'");
    target.viewNameEditBottom = finder.findRequiredView(source, R.id.view_name_edit_bottom, "field 'viewNameEditBottom'");
    target.inputNameEdit = finder.castView((TextInputLayout) finder.findRequiredView(source, R.id.input_name_edit, "field 'inputNameEdit'"), R.id.input_name_edit, "field 'inputNameEdit'");
    target.editName = finder.castView((EditText) finder.findRequiredView(source, R.id.edit_name, "field 'editName'"), R.id.edit_name, "field 'editName'");
    target.viewKeyboardSpace = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
    target.layoutDescriptionEditContainer = finder.castView((ViewGroup) finder.findRequiredView(source, R.id.layout_description_edit_container, "field 'layoutDescriptionEditContainer'"), R.id.layout_description_edit_container, "field 'layoutDescriptionEditContainer'");
    target.inputDescriptionEdit = finder.castView((TextInputLayout) finder.findRequiredView(source, R.id.input_description_edit, "field 'inputDescriptionEdit'"), R.id.input_description_edit, "field 'inputDescriptionEdit'");
    target.editDescription = finder.castView((EditText) finder.findRequiredView(source, R.id.edit_description, "field 'editDescription'"), R.id.edit_description, "field 'editDescription'");
    target.viewDescriptionEditTop = finder.findRequiredView(source, R.id.view_description_edit_top, "field 'viewDescriptionEditTop'");
    view = finder.findRequiredView(source, R.id.layout_pc, "field 'layoutPc' and method 'onPcPlatform'");
    target.layoutPc = finder.castView(view, R.id.layout_pc, "field 'layoutPc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPcPlatform();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_xbox, "field 'layoutXbox' and method 'onXboxPlatform'");
    target.layoutXbox = finder.castView(view, R.id.layout_xbox, "field 'layoutXbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onXboxPlatform();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ps_4, "field 'layoutPS4' and method 'onPs4Platform'");
    target.layoutPS4 = finder.castView(view, R.id.layout_ps_4, "field 'layoutPS4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPs4Platform();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ps_5, "field 'layoutPS5' and method 'onPs5Platform'");
    target.layoutPS5 = finder.castView(view, R.id.layout_ps_5, "field 'layoutPS5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPs5Platform();
      }
    });
    // The title, publish and cancel views get click handlers only. The dialog keeps no field for
    // them, so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.text_publish, "method 'onPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  /**
   * Nulls every stored view field so the dialog stops referencing the layout. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.layoutPc = null;
    target.layoutXbox = null;
    target.layoutPS4 = null;
    target.layoutPS5 = null;
  }
}
