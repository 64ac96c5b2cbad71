/*
 * Connects the views and click handlers of ScannerMissedSuggestionFragment to its layout. bind
 * looks up each view by id, casts it to the field's type and stores it on the target, then
 * attaches click listeners that call the fragment's handler methods. unbind clears the same fields
 * after the view is destroyed, so the fragment holds no stale views. Both methods must cover the
 * same set of fields, so any field added to bind also needs a matching line in unbind.
 */
package com.renvevan.mvp.scanner.pack_details_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Sixteen view fields are bound, and four views receive click handlers; the toolbar gets only a
 * handler and has no field.
 */
public class ScannerMissedSuggestionFragment$$ViewBinder<T extends ScannerMissedSuggestionFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws when the id is absent from the inflated layout, so every listed view
	 * must exist in it. The quoted text names the field or method and appears in that error
	 * message. castView then casts the view to the target field's type.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for every lookup, so each listener must be attached before the
		// next lookup replaces view.
		View view;
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.recycler_suggestion, "field 'recyclerSuggestions'");
		target.recyclerSuggestions = finder.castView(view, R.id.recycler_suggestion, "field 'recyclerSuggestions'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.layout_list_cards_switch, "field 'layoutListCardSwitch'");
		target.layoutListCardSwitch = finder.castView(view, R.id.layout_list_cards_switch, "field 'layoutListCardSwitch'");
		view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
		target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
		// This view both fills a field and gets a click handler; castView does not change view, so
		// the listener below goes on this same image.
		view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClear'");
		target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
		// DebouncingOnClickListener ignores rapid repeated clicks, so one tap triggers onClear
		// only once even if the user double-taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClear();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
		target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
		view = finder.findRequiredView(source, R.id.recycler_search, "field 'recyclerSearch'");
		target.recyclerSearch = finder.castView(view, R.id.recycler_search, "field 'recyclerSearch'");
		// The list and cards texts are the two halves of the display-mode switch; each routes to
		// its own handler.
		view = finder.findRequiredView(source, R.id.text_list, "field 'textList' and method 'onTextList'");
		target.textList = finder.castView(view, R.id.text_list, "field 'textList'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onTextList();
			}
		});
		view = finder.findRequiredView(source, R.id.text_cards, "field 'textCards' and method 'onTextCards'");
		target.textCards = finder.castView(view, R.id.text_cards, "field 'textCards'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onTextCards();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_suggestion_description, "field 'layoutSuggestionDescription'");
		target.layoutSuggestionDescription = finder.castView(view, R.id.layout_suggestion_description, "field 'layoutSuggestionDescription'");
		view = finder.findRequiredView(source, R.id.text_suggestion_title, "field 'textSuggestionTitle'");
		target.textSuggestionTitle = finder.castView(view, R.id.text_suggestion_title, "field 'textSuggestionTitle'");
		view = finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
		target.progressPagination = finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
		view = finder.findRequiredView(source, R.id.text_suggestion_description, "field 'textSuggestionDescription'");
		target.textSuggestionDescription = finder.castView(view, R.id.text_suggestion_description, "field 'textSuggestionDescription'");
		view = finder.findRequiredView(source, R.id.progress_suggestion, "field 'progressSuggestion'");
		target.progressSuggestion = finder.castView(view, R.id.progress_suggestion, "field 'progressSuggestion'");
		view = finder.findRequiredView(source, R.id.text_search_hint, "field 'textSearchHint'");
		target.textSearchHint = finder.castView(view, R.id.text_search_hint, "field 'textSearchHint'");
		// The toolbar is looked up only to attach onClose, which is why no field is assigned and
		// unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.layout_toolbar, "method 'onClose'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClose();
			}
		});
	}

	/**
	 * Only the fields are nulled; the click listeners stay on views that are being discarded.
	 */
	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.recyclerSuggestions = null;
		target.textTitle = null;
		target.layoutListCardSwitch = null;
		target.editSearch = null;
		target.imageClear = null;
		target.layoutSearch = null;
		target.recyclerSearch = null;
		target.textList = null;
		target.textCards = null;
		target.layoutSuggestionDescription = null;
		target.textSuggestionTitle = null;
		target.progressPagination = null;
		target.textSuggestionDescription = null;
		target.progressSuggestion = null;
		target.textSearchHint = null;
	}
}
