/*
 * Connects a TacticsStartDialog to its inflated views. bind looks up six views by id and stores
 * them in the dialog's image and text fields, then puts click listeners on three more ids that
 * call onOk, onMainLayout and onLayoutCard. unbind clears only the six view fields, so the
 * listeners stay on their views.
 */
package com.renvevan.mvp.tactic_builder.dialogs.publication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TacticsStartDialog$$ViewBinder<T extends TacticsStartDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent from source,
		// and castView fails the same way when the view is not of the field's type, so a layout
		// change shows up at bind time rather than as a null field later.
		view = finder.findRequiredView(source, R.id.image_tap, "field 'imageTap'");
		target.imageTap = finder.castView(view, R.id.image_tap, "field 'imageTap'");
		view = finder.findRequiredView(source, R.id.image_long_tap, "field 'imageLongTap'");
		target.imageLongTap = finder.castView(view, R.id.image_long_tap, "field 'imageLongTap'");
		view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
		target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
		view = finder.findRequiredView(source, R.id.text_option_1, "field 'textOption1'");
		target.textOption1 = finder.castView(view, R.id.text_option_1, "field 'textOption1'");
		view = finder.findRequiredView(source, R.id.text_option_2, "field 'textOption2'");
		target.textOption2 = finder.castView(view, R.id.text_option_2, "field 'textOption2'");
		view = finder.findRequiredView(source, R.id.text_option_3, "field 'textOption3'");
		target.textOption3 = finder.castView(view, R.id.text_option_3, "field 'textOption3'");
		view = finder.findRequiredView(source, R.id.image_close, "method 'onOk'");
		// The debounced listener keeps a burst of quick taps from calling onOk several times in a
		// row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onOk();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_main, "method 'onMainLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onMainLayout();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_card, "method 'onLayoutCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onLayoutCard();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.imageTap = null;
		target.imageLongTap = null;
		target.imageOptions = null;
		target.textOption1 = null;
		target.textOption2 = null;
		target.textOption3 = null;
	}
}
