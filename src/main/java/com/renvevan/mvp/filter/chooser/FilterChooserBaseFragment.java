/*
 * Abstract base for searchable chooser screens: a title, a back link, a search field with a clear
 * button, and a RecyclerView of Countable items. Subclasses supply the presenter
 * (FilterChooserSource), the click listener for the list adapter, the back label and the search
 * hint. Typing flows through the TextWatcher to the presenter, which answers by calling setItems
 * to refill the adapter. onViewCreated binds the views, creates the adapter, sets labels,
 * registers the watcher, attaches the presenter and styles, in that order. onDestroyView undoes
 * the watcher and the presenter registration.
 */
package com.renvevan.mvp.filter.chooser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.FilterChooserSource;
import app.core.FilterChooserView;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import com.renvevan.utils.ViewStyler;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterChooserBaseFragment extends BaseFragment implements FilterChooserView {

    @Bind(R.id.button_search_clear)
    ImageButton clearSearchButton;
    @Bind(R.id.edit_text_search_field)
    EditText searchField;
    @Bind(R.id.rv_filter_chooser)
    RecyclerView searchResultsRecyclerView;
    @Bind(R.id.link_back)
    TextView backButton;
    @Bind(R.id.text_view_title)
    TextView titleTextView;
    @Bind(R.id.layout_filter_chooser)
    ViewGroup layoutMain;


    /**
     * Null until setupSearchList runs in onViewCreated, so setItems works only after that.
     */
    protected ItemListAdapter adapter;
    /**
     * Kept in a field so that onDestroyView removes the same watcher instance that onViewCreated
     * added.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence is treated as "", so the presenter always receives a non-null query.
            String searchText = s == null ? "" : s.toString();
            // Typing "a" shows the clear button; deleting back to "" hides it again and sends ""
            // to the presenter.
            clearSearchButton.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
            getChooserPresenter().onSearchQueryChanged(searchText);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Subclass supplies the callback handed to the list adapter of this fragment
     */
    protected abstract ItemClickListener createAdapter();

    /**
     * Creates and assign adapter
     */
    private void setupSearchList() {

        // The subclass's ItemClickListener is handed to an ItemListAdapter. The adapter is created only
        // here, so it stays null until onViewCreated.
        adapter = new ItemListAdapter(createAdapter());
        searchResultsRecyclerView.setAdapter(adapter);
        // The layout manager gives a plain vertical list.
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setItems(List<? extends Countable> items) {
        // The raw List lets a list of any Countable subtype reach the adapter without a cast.
        List displayItems = items;
        if (displayItems == null) {
            // A null result becomes an empty list, so the adapter is cleared rather than handed
            // null.
            displayItems = new ArrayList<>();
        }
        adapter.setItems(displayItems);
    }

    /**
     * Called on every search change, back click and lifecycle step, so the subclass must return
     * the same presenter each time.
     */
    protected abstract FilterChooserSource getChooserPresenter();

    /**
     * @return text of the back button
     */
    protected abstract String getBackLabel();

    /**
     * @return search hint placeholder
     */
    protected abstract String getSearchHint();

    /**
     * Overrides the base value to mark every chooser screen as searchable.
     */
    public boolean isSearchable() {
        return true;
    }

    public void applyStyles() {
        ViewStyler.setImageColor(layoutMain, R.id.image_back, R.color.white, R.color.night_text_main);
        ViewStyler.setTextColor(layoutMain, R.id.link_back, R.color.white, R.color.night_text_main);
        ViewStyler.setTextColor(layoutMain, R.id.text_view_title, R.color.white, R.color.night_text_main);
        ViewStyler.setBackgroundDrawable(layoutMain, R.id.edit_text_search_field, R.drawable.shape_border_main, R.drawable.shape_border_main_night);
        ViewStyler.setEditTextColor(layoutMain, R.id.edit_text_search_field, R.color.white, R.color.night_text_main);
        ViewStyler.setHintColor(layoutMain, R.id.edit_text_search_field, R.color.info_market_background, R.color.night_background_main);
        // The guard covers calls before the adapter exists; otherwise all rows are rebound so they
        // are drawn again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_filter_chooser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter must exist before attachView, because the presenter may call setItems right
        // away.
        setupSearchList();
        backButton.setText(getBackLabel());
        titleTextView.setText(getTitle());
        searchField.setHint(getSearchHint());
        // The watcher is added after the hint is set and before the presenter attaches.
        searchField.addTextChangedListener(searchWatcher);
        // Attaching last among the setup calls (before styling) means any callback finds bound
        // views and a live adapter.
        getChooserPresenter().attachView(this);
        applyStyles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the watcher stops later text changes from reaching the presenter while the view
        // is torn down.
        searchField.removeTextChangedListener(searchWatcher);
        // unregisterScreen is the counterpart to attachView in onViewCreated.
        getChooserPresenter().unregisterScreen();
    }

    @OnClick(R.id.link_back)
    void onBackButtonClicked() {
        getChooserPresenter().onBackClicked();
    }

    @OnClick(R.id.button_search_clear)
    void onSearchClear() {
        // Setting null text fires the watcher with "", which hides the clear button and sends an
        // empty query to the presenter.
        searchField.setText(null);
    }
}
