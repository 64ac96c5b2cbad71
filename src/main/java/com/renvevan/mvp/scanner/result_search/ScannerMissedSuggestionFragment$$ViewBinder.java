/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view by id
 * in the source, casts it to the field's widget type and stores it on the target. Four views also
 * get click listeners: image_clear, text_list, text_cards and layout_toolbar, which call onClear,
 * onTextList, onTextCards and onClose. unbind later sets the fields back to null. The fragment
 * calls ButterKnife.bind right after inflating its layout, so every field is set before setup code
 * reads it.
 */
package com.renvevan.mvp.scanner.result_search;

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

public class ScannerMissedSuggestionFragment$$ViewBinder<T extends ScannerMissedSuggestionFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails if the id is not in the inflated layout. The description
     * string names the field or method so the error points at it. castView also fails at bind time
     * if a layout changes a view to a widget type that no longer matches the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerSuggestions = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_suggestion, "field 'recyclerSuggestions'"), R.id.recycler_suggestion, "field 'recyclerSuggestions'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutListCardSwitch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_list_cards_switch, "field 'layoutListCardSwitch'"), R.id.layout_list_cards_switch, "field 'layoutListCardSwitch'");
        target.editSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        // The clear icon is looked up once into a local variable. That way the same view instance
        // both fills imageClear and receives the click listener.
        View view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClear'");
        target.imageClear = (ImageView) finder.castView(view, R.id.image_clear, "field 'imageClear'");
        // DebouncingOnClickListener drops quick repeat taps, so a double tap runs onClear only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
        target.layoutSearch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
        target.recyclerSearch = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_search, "field 'recyclerSearch'"), R.id.recycler_search, "field 'recyclerSearch'");
        // The local view variable is reused for each clickable view, and each lookup's description
        // lists both the field and the handler method it serves.
        view = (View) finder.findRequiredView(source, R.id.text_list, "field 'textList' and method 'onTextList'");
        target.textList = (TextView) finder.castView(view, R.id.text_list, "field 'textList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextList();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_cards, "field 'textCards' and method 'onTextCards'");
        target.textCards = (TextView) finder.castView(view, R.id.text_cards, "field 'textCards'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextCards();
            }
        });
        target.layoutSuggestionDescription = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_suggestion_description, "field 'layoutSuggestionDescription'"), R.id.layout_suggestion_description, "field 'layoutSuggestionDescription'");
        target.textSuggestionTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_suggestion_title, "field 'textSuggestionTitle'"), R.id.text_suggestion_title, "field 'textSuggestionTitle'");
        target.progressPagination = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'"), R.id.progress_pagination, "field 'progressPagination'");
        target.textSuggestionDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_suggestion_description, "field 'textSuggestionDescription'"), R.id.text_suggestion_description, "field 'textSuggestionDescription'");
        target.progressSuggestion = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_suggestion, "field 'progressSuggestion'"), R.id.progress_suggestion, "field 'progressSuggestion'");
        ((View) finder.findRequiredView(source, R.id.layout_toolbar, "method 'onClose'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    /**
     * Clears all fifteen view fields so the fragment stops holding its views. The click listeners
     * set in bind stay attached to the views themselves.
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
    }
}
