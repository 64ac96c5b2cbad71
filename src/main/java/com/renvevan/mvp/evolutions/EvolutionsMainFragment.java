/*
 * Shows the list of evolutions with a search box, as the view of an EvolutionsPresenter. onCreate
 * builds the adapter and posts a ScreenOpenedEvent. onCreateView inflates and binds the layout and
 * wires the list, toolbar and search watcher. onViewCreated attaches this view to the presenter
 * and asks it to load data; the presenter answers through showItems. Each edit of the search text
 * goes to presenter.search. onDestroyView tears this down in reverse order.
 */
package com.renvevan.mvp.evolutions;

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
import com.renvevan.mvp.evolutions.viewholder.EvolutionsMainItemViewHolder;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import x.EventDispatcher;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.EvolutionsPresenter;
import app.core.EvolutionsView;
import app.core.EvolutionCategory;
import app.core.AdapterItemFactory;
import app.core.RenvevanUrls;
import app.core.SelectionListItemModel;
import common.ScreenOpenedEvent;
import app.core.RecyclerTouchEvent;

public class EvolutionsMainFragment extends BaseFragment implements EvolutionsView {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_empty)
    TextView textEmpty;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.search_panel_value)
    EditText valueEditText;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.text_screen_title)
    TextView textScreenTitle;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;

    /**
     * The same presenter outlives view recreation: attachView runs in each onViewCreated and
     * destroy in each onDestroyView.
     */
    @Getter
    private EvolutionsPresenter presenter = new EvolutionsPresenter();

    private boolean initialized = false;
    /**
     * Null means the filter models are not built yet, so initFilters builds them once per fragment
     * even when the view is recreated.
     */
    private List<SelectionListItemModel> filterItems = null;
    protected ItemListAdapter adapter;

    /**
     * Holds the last list passed to showItems as given, which may be null.
     */
    private List<Countable> items;

    // Reports touches on the list; the touch itself is not consumed
    private View.OnTouchListener recyclerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            EventDispatcher.post(new RecyclerTouchEvent());
            return false;
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change goes to the presenter, including the clearing done by onClearPressed.
            // Typing "ab" calls search("a"), then search("ab"). The clear icon shows only while
            // the query is non-empty.
            String searchQuery = s == null ? "" : s.toString();
            imageClear.setVisibility(searchQuery.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search(searchQuery);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initFilters() {
        if (filterItems != null) return;
        filterItems = new ArrayList<>();
        // Each title in the string array becomes one filter model, initially unselected.
        for (String title : FbApplication.getInstance().getStringArrayResource(R.array.evolution_filter_titles)) {
            filterItems.add(new SelectionListItemModel(title, false));
        }
    }

    @Override
    public String getScreenName() {
        return "Evolutions Main";
    }

    @Override
    public String getTitle() {
        return FbApplication.getInstance().getStringResource(R.string.evolutions_title);
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before onCreateView hands it to the list, and it outlives
        // the view so onResume can refresh it.
        adapter = new ItemListAdapter(new AdapterItemFactory());
        EventDispatcher.post(new ScreenOpenedEvent(getScreenName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_evolution_main, container, false);

        // Binding must run before any of the view fields below are used.
        ButterKnife.bind(this, view);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setOnTouchListener(recyclerTouchListener);
        setupAppBar(appBarLayout, presenter);
        textScreenTitle.setText(getTitle());
        // The watcher reads imageClear, so it is added only after binding has set that field.
        valueEditText.addTextChangedListener(searchWatcher);
        valueEditText.setFocusableInTouchMode(true);
        initFilters();
        setupToolbar(textScreenTitle, viewToolbarSpace);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before loading, so that loaded results can reach showItems.
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        // The adapter is detached before unbind nulls the recycler field.
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This screen has no category tabs: it lists the evolutions of every category.
     */
    @Override
    public void showCategories(List<EvolutionCategory> categories) {
    }

    @Override
    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    @Override
    public String getYear() {
        return RenvevanUrls.getVersion();
    }

    @Override
    public void showItems(List<Countable> items) {
        // The field keeps the caller's value, even null, while the local variable falls back to an
        // empty list. A null or empty list shows the empty text. The adapter is not updated in
        // that case, so it keeps its previous items behind the hidden list.
        this.items = items;
        if (items == null) {
            items = new ArrayList<>();
        }
        if (items.isEmpty()) {
            recycler.setVisibility(View.GONE);
            textEmpty.setVisibility(View.VISIBLE);
        } else {
            textEmpty.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        // Setting empty text fires searchWatcher, which hides this icon and calls presenter.search
        // with "".
        valueEditText.setText("");
    }

    /**
     * Does nothing when the view is not built or the position is out of range: with 5 items,
     * position 5 returns early. A holder that is not laid out comes back null and fails the
     * instanceof check.
     */
    public void refreshItem(int position) {
        if (adapter == null || recycler == null) return;
        if (adapter.getItemCount() <= position) return;
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder instanceof EvolutionsMainItemViewHolder) {
            ((EvolutionsMainItemViewHolder) holder).updateAds();
        }
    }
}
