/*
 * Connects a CommonTextDialog to the views of its layout. bind looks up the title, the edit field
 * and the main container and stores them in the dialog's fields, then wires the close and add
 * buttons to onCancel and onSave. unbind clears the stored view fields once the dialog no longer
 * needs them.
 */
package com.renvevan.mvp.card_generator.dialogs.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommonTextDialog$$ViewBinder<T extends com.renvevan.mvp.card_generator.dialogs.text.CommonTextDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.<TextView>castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
		target.editText = finder.<EditText>castView(view, R.id.edit_text, "field 'editText'");
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.<ViewGroup>castView(view, R.id.layout_main, "field 'layoutMain'");
		// Each button gets a debouncing listener that forwards a click to the dialog method of the
		// same name, so close maps to onCancel and add maps to onSave.
		view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View clickedView
			) {
				target.onCancel();
			}
		});
		view = finder.findRequiredView(source, R.id.button_add, "method 'onSave'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View clickedView
			) {
				target.onSave();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the three view fields are cleared here; the click listeners set in bind stay
		// attached to their views.
		target.textTitle = null;
		target.editText = null;
		target.layoutMain = null;
	}
}
