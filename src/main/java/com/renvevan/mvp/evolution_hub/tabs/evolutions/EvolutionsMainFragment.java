/*
 * Shows a searchable, category-tabbed list of evolution items for a year held in the fragment
 * arguments. The presenter drives the content: onViewCreated attaches this view and asks for data,
 * and the presenter answers through showCategories and showItems. Each text change in the search
 * box and each tab selection is forwarded back to the presenter. The adapter is built in onCreate
 * before onCreateView hands it to the list, and views are bound before the presenter is attached.
 */
package com.renvevan.mvp.evolution_hub.tabs.evolutions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.AdListItem;
import app.core.AdapterItemFactory;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.EvolutionCategory;
import app.core.EvolutionsPresenter;
import app.core.EvolutionsView;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.RecyclerTouchEvent;
import app.core.ScreenEvent;
import app.core.SelectionListItemModel;
import app.core.TrackCommonEvent;
import core.ViewUtils;

public class EvolutionsMainFragment extends BaseFragment implements EvolutionsView {

    /**
     * newInstance stores the year under this key, and getYear falls back to the current version
     * when the key is absent.
     */
    private static final String appArg = "EvolutionsMainFragment.year.key";

    @Bind(R.id.recycler)
    RecyclerView recycler;

    @Bind(R.id.tabs_categories)
    TabLayout tabsCategories;

    @Bind(R.id.text_empty)
    TextView textEmpty;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.edit_search)
    EditText valueEditText;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.image_clear)
    ImageView imageClear;

    private List<Countable> items;
    /**
     * Holds the presenter's list with the "all" entry at index 0, so a tab position indexes it
     * directly.
     */
    private List<EvolutionCategory> categories;
    protected ItemListAdapter adapter;
    @Getter
    private EvolutionsPresenter presenter = new EvolutionsPresenter();

    private boolean searchActive = false;
    /**
     * Built lazily, one unselected entry per title in the filter title array.
     */
    private List<SelectionListItemModel> filterItems = null;

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch to the list, so scrolling still works while each
            // touch is announced.
            AppServices.register(new RecyclerTouchEvent());
            return false;
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty query hides the clear icon, but search("") is still sent, so clearing the
            // box resets the results.
            String text = (s == null) ? "" : s.toString();
            imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            getPresenter().search(text);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initFilterItems() {
        // The null check makes the list build only once, even though onCreateView may run again.
        if (filterItems == null) {
            filterItems = new ArrayList<>();
            String[] names = FbApplication.getInstance().getStringArray(R.array.evolution_filter_titles);
            for (String name : names) {
                filterItems.add(new SelectionListItemModel(name, false));
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public static EvolutionsMainFragment newInstance(String year) {
        Bundle args = new Bundle();
        args.putString(appArg, year);
        EvolutionsMainFragment fragment = new EvolutionsMainFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Works only after onCreateView has bound valueEditText.
     */
    public void focusSearch() {
        valueEditText.requestFocus();
        getPresenter().bindSearchView(valueEditText);
    }

    @Override
    public void showCategories(List<EvolutionCategory> categories) {
        // A null or empty list returns early and leaves the tabs untouched.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        this.categories = categories;
        // This inserts into the caller's own list. For example, [A, B] becomes [All, A, B] with
        // three tabs, and tab 1 selects A. "All" carries a null value and 0.
        categories.add(0, new EvolutionCategory(null, 0, FbApplication.getInstance().getStringResource(R.string.evolution_category_all)));
        ArrayList<String> titles = new ArrayList<>();

        for (EvolutionCategory category : categories) {
            TabLayout.Tab tab = tabsCategories.newTab();
            tabsCategories.addTab(tab);
            titles.add(category.getName());
        }

        ViewUtils.setupTabs(tabsCategories, titles, new ViewUtils.TabSelectListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Guards against a tab position beyond the stored list.
                if (EvolutionsMainFragment.this.categories.size() > position) {
                    getPresenter().selectCategory(EvolutionsMainFragment.this.categories.get(position));
                }
                // Re-runs the current query so the results reflect the newly selected category.
                if (!valueEditText.getText().toString().isEmpty()) {
                    getPresenter().search(valueEditText.getText().toString());
                }
            }
        });
    }

    @Override
    public void showItems(List<Countable> items) {
        // The field keeps the original reference, which may be null; only the local variable is
        // swapped for an empty list.
        this.items = items;

        if (items == null) {
            items = new ArrayList<>();
        }

        // With no items the adapter is not updated; the recycler is just hidden behind the empty
        // text.
        if (items.isEmpty()) {
            recycler.setVisibility(View.GONE);
            textEmpty.setVisibility(View.VISIBLE);
        } else {
            textEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
    }

    /**
     * Re-enables every ad row and notifies each changed position separately.
     */
    public void refreshItemStates() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    @Override
    public String getYear() {
        // Returns the year argument if present, otherwise the current version.
        return (getArguments() != null && getArguments().containsKey(appArg)) ? getArguments().getString(appArg) : RenvevanUrls.getVersion();
    }

    @Override
    public String getScreenName() {
        // Tracking distinguishes the current year's screen from any earlier year.
        return getYear().equals(RenvevanUrls.getVersion()) ? "Evolutions Main" : "Evolutions Main previous";
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return FbApplication.getInstance().getStringResource(R.string.evolutions_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creating the adapter here lets it outlive the view, and onCreateView reattaches it.
        adapter = new ItemListAdapter(new AdapterItemFactory());

        // Reads the arguments through getScreenName, so they must be set before creation, as
        // newInstance does.
        AppServices.register(new ScreenEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_evolution_main, container, false);
        // Must run before any @Bind field below is used.
        ButterKnife.bind(this, view);

        // Configure the list
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Add listener
        recycler.setOnTouchListener(touchListener);
        valueEditText.addTextChangedListener(searchTextWatcher);
        valueEditText.setFocusableInTouchMode(true);
        // Swaps the search box background with focus, and tracks a search event only on gaining
        // focus.
        valueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layoutSearch.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_global_search_selected_dark));
                    AppServices.register(new TrackCommonEvent("Evolutions_search"));
                } else {
                    layoutSearch.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_global_search_not_selected_dark));
                }
            }
        });

        initFilterItems();

        return view;
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        // Clearing fires the text watcher, which hides this icon and searches "".
        valueEditText.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the view is recreated, onViewCreated attaches the same presenter instance again.
        getPresenter().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on return, for example after refreshItemStates changed item state.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching first ensures the presenter has a view to call back with when loadData
        // produces results.
        getPresenter().attachView(this);

        // Load data initially
        getPresenter().loadData();
    }

}
