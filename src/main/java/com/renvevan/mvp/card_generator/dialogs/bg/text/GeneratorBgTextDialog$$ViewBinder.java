/*
 * Wires a GeneratorBgTextDialog's text field, layout, position switch, three weight checkboxes and
 * uppercase icon to views by id. It also routes four clicks to their handlers: uppercase toggle,
 * close, add and change colour. The uppercase icon is both a field and a click target, while
 * close, add and change colour are click-only and keep no field.
 */
package com.renvevan.mvp.card_generator.dialogs.bg.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class GeneratorBgTextDialog$$ViewBinder<T extends GeneratorBgTextDialog> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.switch_position, "field 'switchPosition'");
    target.switchPosition = finder.castView(view, R.id.switch_position, "field 'switchPosition'");
    view = finder.findRequiredView(source, R.id.checkbox_bold, "field 'checkBoxBold'");
    target.checkBoxBold = finder.castView(view, R.id.checkbox_bold, "field 'checkBoxBold'");
    view = finder.findRequiredView(source, R.id.checkbox_medium, "field 'checkBoxMedium'");
    target.checkBoxMedium = finder.castView(view, R.id.checkbox_medium, "field 'checkBoxMedium'");
    view = finder.findRequiredView(source, R.id.checkbox_light, "field 'checkBoxLight'");
    target.checkBoxLight = finder.castView(view, R.id.checkbox_light, "field 'checkBoxLight'");
    view = finder.findRequiredView(source, R.id.image_uppercase, "field 'imageUppercase' and method 'onUppercase'");
    target.imageUppercase = finder.castView(view, R.id.image_uppercase, "field 'imageUppercase'");
    // Each click goes through a debouncing listener, which drops repeat clicks made in quick
    // succession, so a double tap on add calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onUppercase();
      }
    });
    // The quoted string names the handler, so an error for a missing view says which method could
    // not be wired.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.text_change_color, "method 'onChangeColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeColor();
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target)
  {
    target.editText = null;
    target.layoutMain = null;
    target.switchPosition = null;
    target.checkBoxBold = null;
    target.checkBoxMedium = null;
    target.checkBoxLight = null;
    target.imageUppercase = null;
  }
}
