/*
 * Base screen for choosing filter items from a searchable list; subclasses supply the back text,
 * search hint, item click handler and a FilterChooserSource presenter. onViewCreated binds the
 * views, builds the list adapter, fills in the labels, starts watching the search field, attaches
 * to the presenter and applies the theme. Every text change is sent to the presenter, which pushes
 * results back through setItems, and setItems reports the adapter's resulting items back to it.
 * onDestroyView removes the text watcher and unregisters from the presenter.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.FilterChooserSource;
import app.core.FilterChooserView;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ThemeUtils2;

public abstract class FilterChooserBaseFragment extends BaseFragment implements FilterChooserView {

    @Bind(R.id.filter_items_chooser_search_results)
    RecyclerView searchResultsRecyclerView;

    @Bind(R.id.filter_items_chooser_search_edit_text)
    EditText searchField;

    @Bind(R.id.filter_items_chooser_search_clear)
    ImageButton clearSearchButton;

    @Bind(R.id.filter_items_chooser_back_button)
    TextView backButton;

    @Bind(R.id.filter_items_chooser_title)
    TextView titleTextView;

    @Bind(R.id.filter_items_list)
    ViewGroup layoutMain;

    /**
     * Created in setupResultsList during onViewCreated and null before that, which is why
     * scrollToItemIfHidden and applyTheme check it.
     */
    protected ItemListAdapter adapter;

    protected boolean searchEnabled = false;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // A null sequence is treated as an empty query, so the presenter always receives a
            // non-null string.
            String query = (charSequence == null) ? "" : charSequence.toString();

            // The clear button is visible only while there is text to clear.
            clearSearchButton.setVisibility((query.isEmpty()) ? View.GONE : View.VISIBLE);

            getChooserPresenter().onSearchQueryChanged(query);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Scrolls only when the position is off screen, so a visible item does not jump. Returns early
     * when there is no adapter or the position is past the end: with 10 items, position 10 returns
     * at once.
     */
    protected void scrollToItemIfHidden(int searchItemPosition) {

        if (adapter == null || adapter.getItemCount() <= searchItemPosition) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) searchResultsRecyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Example: if items 3 to 8 are visible, position 12 triggers a scroll and position 5 does
        // not.
        if (searchItemPosition < firstVisible || searchItemPosition > lastVisible) {
            searchResultsRecyclerView.scrollToPosition(searchItemPosition);
        }
    }

    /**
     * A null list is replaced with an empty one, so the adapter is cleared rather than left with
     * stale results.
     */
    @Override
    public void setItems(List<? extends Countable> items) {

        if (items == null) {
            items = new ArrayList();
        }

        // The presenter is sent adapter.getItems() after the set call, so it receives what the
        // adapter actually holds rather than the incoming argument.
        adapter.setItems(items);
        getChooserPresenter().onItemsUpdated(adapter.getItems());
    }

    /**
     * The adapter wraps the click handler supplied by the subclass, and a vertical
     * LinearLayoutManager is installed; scrollToItemIfHidden relies on that manager type when it
     * casts.
     */
    private void setupResultsList() {
        adapter = new ItemListAdapter(createAdapter());
        searchResultsRecyclerView.setAdapter(adapter);
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Each themed element is looked up by id under layoutMain. The adapter is then notified so
     * that rows already on screen are redrawn with the new colors.
     */
    @Override
    public void applyTheme() {
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_left_icon, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_items_chooser_back_button, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.filter_items_chooser_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyThemedChildBackground(layoutMain, R.id.filter_items_chooser_search_edit_text, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.applyInputTextColor(layoutMain, R.id.filter_items_chooser_search_edit_text, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyHintColor(layoutMain, R.id.filter_items_chooser_search_edit_text, R.color.popup_text_secondary_light, R.color.popup_text_secondary_dark);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    protected abstract String getBackButtonText();

    protected abstract String getSearchHint();

    protected abstract ItemClickListener createAdapter();

    protected abstract FilterChooserSource getChooserPresenter();

    @OnClick(R.id.filter_items_chooser_back_button)
    void onBackButtonClicked() {
        getChooserPresenter().onBackClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.component_filter_items_chooser, container, false);
    }

    /**
     * The watcher is removed so that text changes during teardown do not reach the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchField.removeTextChangedListener(searchWatcher);
        getChooserPresenter().unregisterScreen();
    }

    /**
     * Setting null empties the field, which fires the watcher: the clear button is hidden and the
     * presenter gets an empty query.
     */
    @OnClick(R.id.filter_items_chooser_search_clear)
    void onSearchClear() {
        searchField.setText(null);
    }

    /**
     * The adapter must exist before the watcher is added and before the presenter is attached,
     * because either one can lead to setItems. The theme is applied last, once the views and
     * adapter are in place.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupResultsList();
        backButton.setText(getBackButtonText());
        titleTextView.setText(getPageName());
        searchField.setHint(getSearchHint());
        searchField.addTextChangedListener(searchWatcher);

        getChooserPresenter().attachView(this);
        applyTheme();
    }
}
