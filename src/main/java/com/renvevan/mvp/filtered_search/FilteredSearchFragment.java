/*
 * Shows a paged list of search results in a RecyclerView, with a FilteredSearchPresenter doing the
 * loading. The filter map, title, year and flags come from the fragment arguments. onCreateView
 * binds the views, resets paging state, attaches this view to the presenter and requests page 1.
 * onPageLoaded and setItems are the view callbacks that fill the adapter. Scrolling near the end
 * requests the next page, while loading and endReached block repeated or needless requests. An
 * optional search field sends queries of three or more characters to the presenter.
 */
package com.renvevan.mvp.filtered_search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BasePresenter;
import app.core.Countable;
import core.FilteredSearchPresenter;
import core.FilteredSearchView;
import app.core.ItemListAdapter;
import app.core.RecyclerTouchEvent;

public class FilteredSearchFragment extends BaseFragment implements FilteredSearchView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Created in onCreate, not per view, so the same adapter and its rows are set on every
     * recreated RecyclerView.
     */
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * loading and endReached gate the next page request: loading is set when a request starts and
     * cleared in onPageLoaded. Both are reset with the page when the view is created.
     */
    private boolean loading = false;
    private int page = 1;
    private boolean endReached = false;
    /**
     * A page shorter than this marks the end, and scrolling only requests more once the list holds
     * at least this many items.
     */
    private int pageSize = 32;
    private final FilteredSearchPresenter presenter = new FilteredSearchPresenter();

    @Override
    public String getPageName() {
        // The title argument is both the page name and the top bar title, and it is null when that
        // argument is absent.
        return readTitleArgument();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are wired to SearchPlayerListener, which opens the tapped player; its callback
        // argument is not used.
        adapter = new ItemListAdapter(new SearchPlayerListener(null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_filtered_search, container, false);
        // Binding must run before any view field below is touched.
        ButterKnife.bind(this, view);
        GlobalActivity.getInstance().setTopBarTitle(getPageName());
        // The search row is hidden unless the has-search flag argument is present and true.
        if (readHasSearchArgument()) {
            layoutSearch.setVisibility(View.VISIBLE);
            setupSearchField();
        } else {
            layoutSearch.setVisibility(View.GONE);
        }
        setupRecyclerView();
        // Attached before the first loadPage so the presenter has a view to deliver to; the resets
        // below matter because fragment fields outlive the view when it is recreated.
        presenter.attachView(this);
        page = 1;
        loading = false;
        endReached = false;
        presenter.loadPage(readMapArgument(), readYearArgument(), page);
        applyTheme();
        setupAppBar(appBarLayout, presenter);
        return view;
    }

    public void applyTheme() {
    }

    private HashMap<String, String> readMapArgument() {
        Bundle args = getArguments();
        // A missing bundle, a missing key or a value that fails the HashMap cast all give null,
        // and that null is passed straight to loadPage as the filter map.
        if (args != null && args.containsKey("FilteredSearchFragment.map.key")) {
            try {
                return (HashMap<String, String>) args.getSerializable("FilteredSearchFragment.map.key");
            } catch (Exception ignored) {

            }
        }
        return null;
    }

    private String readTitleArgument() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("FilteredSearchFragment.title.key")) {
            return args.getString("FilteredSearchFragment.title.key");
        } else {
            return null;
        }
    }

    private String readYearArgument() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("FilteredSearchFragment.year.key")) {
            return args.getString("FilteredSearchFragment.year.key");
        } else {
            return null;
        }
    }

    private boolean readHasSearchArgument() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("FilteredSearchFragment.has.search.key")) {
            return args.getBoolean("FilteredSearchFragment.has.search.key");
        } else {
            return false;
        }
    }

    private boolean readIsForEvolution() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("FilteredSearchFragment.is.for.evolution")) {
            return args.getBoolean("FilteredSearchFragment.is.for.evolution");
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view; the next onCreateView attaches again before loading.
        presenter.unregisterScreen();
    }

    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        // Kept in a field because the scroll listener reads its counts.
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(touchListener);
    }

    private void setupSearchField() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null text counts as empty, which hides the clear icon.
                String text = s == null ? "" : s.toString();
                imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                // "ab" sends nothing and "abc" searches with the year argument; each further
                // keystroke sends another search.
                if (text.length() > 2) {
                    presenter.searchPlayers(text, readYearArgument());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isForEvolution() {
        // Read from the arguments on every call, and false when the flag is absent.
        return readIsForEvolution();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setItems(List<Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public void onPageLoaded(List<Countable> items) {
        // Cleared first so scrolling can request again, even when the result is null or empty.
        loading = false;
        hideLoading();
        if (items == null) {
            items = new ArrayList<>();
        }
        // With pageSize 32, a 32-item page keeps paging, while 20 items or a null list (treated as
        // empty) set endReached and stop further requests.
        if (items.size() < pageSize) {
            endReached = true;
        }
        // Page 1 replaces the rows only when the adapter already holds some, for example after the
        // view is recreated; into an empty adapter, and for later pages, items are appended.
        if (adapter.getItemCount() > 0 && page == 1) {
            adapter.setItems(items);
        } else {
            adapter.appendEntries(items);
        }
    }

    private void onLoadStarted() {
    }

    private void hideLoading() {
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loading && !endReached) {
                int firstVisibleItem = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                // The request fires when the laid-out child count plus the first visible position
                // reaches the adapter item count. The first visible position must also be valid
                // and the list must hold a full page. For example, 8 children with first visible
                // 24 and 32 items gives 8 + 24 >= 32, so page 2 is requested.
                if ((firstVisibleItem + totalItemCount >= visibleItemCount) && totalItemCount >= 0 && visibleItemCount >= pageSize) {
                    // The page and the loading flag are set before the request, so scroll
                    // callbacks during the fetch do nothing.
                    page++;
                    loading = true;
                    onLoadStarted();
                    presenter.loadPage(readMapArgument(), readYearArgument(), page);
                }
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch action on the list hands a new RecyclerTouchEvent to AppServices;
            // returning false leaves the touch to scrolling and row clicks.
            AppServices.register(new RecyclerTouchEvent());
            return false;
        }
    };

    /**
     * Serves as the parameter type of SearchPlayerListener's constructor.
     */
    public interface FilterCallback {

    }
}
