/*
 * Binds the SbcAlternativesDialog layout views into the dialog's package-private fields and wires
 * the close button to closeDialogClicked. bind must run after the content view is set, because
 * every lookup is required. unbind clears the four view fields but leaves the click listener on
 * the close button.
 */
package com.renvevan.mvp.sbc.alternatives;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcAlternativesDialog$$ViewBinder<T extends SbcAlternativesDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the layout, and the quoted text names
		// the field in that failure; castView converts the found view to the field's declared
		// type.
		view = finder.findRequiredView(source, R.id.recycler_alternatives, "field 'recyclerAlternatives'");
		target.recyclerAlternatives = finder.castView(view, R.id.recycler_alternatives, "field 'recyclerAlternatives'");
		view = finder.findRequiredView(source, R.id.text_player, "field 'textPlayer'");
		target.textPlayer = finder.castView(view, R.id.text_player, "field 'textPlayer'");
		view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
		target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
		view = finder.findRequiredView(source, R.id.text_warning, "field 'textWarning'");
		target.textWarning = finder.castView(view, R.id.text_warning, "field 'textWarning'");
		view = finder.findRequiredView(source, R.id.button_close, "method 'closeDialogClicked'");
		// The debouncing listener drops rapid repeat taps, so a quick double tap on close calls
		// closeDialogClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeDialogClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.recyclerAlternatives = null;
		target.textPlayer = null;
		target.textNoPlayers = null;
		target.textWarning = null;
	}
}
