/*
 * Binds the requirements dialog's five view fields and connects four click targets to their
 * handlers: the backdrop to onMain, the close view to onCancel, the title bar to onLayoutTitle and
 * the solutions text to onSolutions. Every lookup is required, so each id must exist in the
 * layout. unbind nulls only the view fields; the click listeners stay on the views.
 */
package com.renvevan.mvp.sbc.challenges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcChallengeRequirementsDialog$$ViewBinder<T extends SbcChallengeRequirementsDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// layout_main is both stored in a field and made clickable, so the description names both
		// uses for the failure message.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMain();
			}
		});
		view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
		target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
		// The bottom-sheet container id is bound to a field named frameLayout, which the dialog
		// passes to BottomSheetBehavior.
		view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
		target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
		view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
		// Debounced, so rapid repeat taps on close run onCancel once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCancel();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLayoutTitle();
			}
		});
		view = finder.findRequiredView(source, R.id.text_solutions, "method 'onSolutions'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSolutions();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.recyclerView = null;
		target.textTitle = null;
		target.layoutPopup = null;
		target.frameLayout = null;
	}
}
