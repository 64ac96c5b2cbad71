/*
 * Binds the six views of FilterChooserBaseFragment's layout to its fields and wires its two
 * clickable views. The clear-search button and the back link are both fields and click targets.
 * Each is therefore looked up once, cast into its field and given a DebouncingOnClickListener that
 * calls the fragment handler. unbind nulls all six fields and leaves the listeners on the views.
 */
package com.renvevan.mvp.filter.chooser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterChooserBaseFragment$$ViewBinder<T extends FilterChooserBaseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.searchResultsRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_filter_chooser, "field 'searchResultsRecyclerView'"), R.id.rv_filter_chooser, "field 'searchResultsRecyclerView'");
        target.searchField = (EditText) finder.castView(finder.findRequiredView(source, R.id.edit_text_search_field, "field 'searchField'"), R.id.edit_text_search_field, "field 'searchField'");
        // The description names both the field and the method, so a missing id reports every
        // member that depends on it.
        View view1 = (View) finder.findRequiredView(source, R.id.button_search_clear, "field 'clearSearchButton' and method 'onSearchClear'");
        // The same view object receives the field value and, next, the listener, so both always
        // refer to one view.
        target.clearSearchButton = (ImageButton) finder.castView(view1, R.id.button_search_clear, "field 'clearSearchButton'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClear();
            }
        });
        // The back control is bound as a TextView, matching the field the fragment uses to set its
        // label text.
        View view2 = (View) finder.findRequiredView(source, R.id.link_back, "field 'backButton' and method 'onBackButtonClicked'");
        target.backButton = (TextView) finder.castView(view2, R.id.link_back, "field 'backButton'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        target.titleTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_view_title, "field 'titleTextView'"), R.id.text_view_title, "field 'titleTextView'");
        // The field is named layoutMain but is bound to layout_filter_chooser, the root used by
        // applyStyles.
        target.layoutMain = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.layout_filter_chooser, "field 'layoutMain'"), R.id.layout_filter_chooser, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field releases the old view hierarchy; a later bind reassigns them
        // all.
        target.searchResultsRecyclerView = null;
        target.searchField = null;
        target.clearSearchButton = null;
        target.backButton = null;
        target.titleTextView = null;
        target.layoutMain = null;
    }
}
