/*
 * A dialog for picking gallery set items from a paged three-column grid, with a search box, a row
 * of tag chips and a row of ownership chips. Every user change is forwarded to a
 * GallerySetPresenter built in the constructor, which owns the items, the selection, the filters
 * and the loading state. The presenter calls back through the GallerySetView methods to refresh
 * the adapter, the progress and empty views, the eligible count and the add button. onCreate must
 * bind the views and build the adapter before attachView, because three of those callbacks return
 * early while adapter is null. The add button passes the selected items to the caller's consumer.
 */
package com.renvevan.mvp.gallery_sets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import app.core.CardExtras;
import app.core.CardListAdapter;
import app.core.ColorHelper;
import app.core.DialogContext;
import app.core.GallerySetItem;
import app.core.GallerySetPresenter;
import app.core.GallerySetTag;
import app.core.GallerySetView;
import app.core.OwnershipFilter;
import app.core.PricePlatform;
import core.ViewUtils;

public class GallerySetPickerDialog extends FilterDialog implements GallerySetView {
    /**
     * Created in the constructor but attached only in onCreate. The chips, search box, adapter and
     * buttons read their selection and filter state back from it.
     */
    private final GallerySetPresenter query;
    private final List<GallerySetTag> tags;
    private final PricePlatform pricePlatform;
    private final CardExtras priceProvider;
    private final Consumer<List<GallerySetItem>> onAddConsumer;
    @Bind(R.id.layout_content)
    ViewGroup layoutContent;
    @Bind(R.id.layout_tags)
    ViewGroup layoutTags;
    @Bind(R.id.layout_ownership)
    ViewGroup layoutOwnership;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_search_clear)
    ImageView imageSearchClear;
    @Bind(R.id.text_eligible)
    TextView textEligible;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_empty)
    TextView textEmpty;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.progress_pagination)
    ProgressBar progressPagination;
    @Bind(R.id.text_add)
    TextView textAdd;
    private CardListAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * A LinkedHashMap keeps the chips in insertion order and allows the null key, which stands for
     * the "all" tag chip. The EnumMap below is keyed by the three ownership filters.
     */
    private final Map<String, TextView> tagViews = new LinkedHashMap<>();
    private final Map<OwnershipFilter, TextView> ownershipViews = new EnumMap<>(OwnershipFilter.class);

    public GallerySetPickerDialog(DialogContext context, int totalRequired, int currentMinUnits, Set<Integer> countedIds, int remaining, List<GallerySetTag> tags, PricePlatform pricePlatform, CardExtras priceProvider, Consumer<List<GallerySetItem>> onAddConsumer) {
        super(context);
        this.query = new GallerySetPresenter(totalRequired, currentMinUnits, countedIds, remaining);
        this.tags = tags;
        this.pricePlatform = pricePlatform;
        this.priceProvider = priceProvider;
        this.onAddConsumer = onAddConsumer;
    }

    /**
     * Returns one column's width in dp as (screenWidthDp − horizontal padding in dp) / 3 + 30,
     * floored. For example, a 360 dp screen with 48 px of padding at density 3 gives (360 − 16) /
     * 3 = 114.67, then 144.67, then 144. The added 30 dp equals the two −15 dp side offsets that
     * setupRecycler's item decoration applies to each cell.
     */
    private float calculateItemWidth() {
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = recycler.getPaddingStart() + recycler.getPaddingEnd();
        // This must stay equal to the span count given to the GridLayoutManager in setupRecycler.
        int spanCount = 3;
        float horizontalDp = (getContext().getResources().getConfiguration().screenWidthDp - (float) padding / density) / spanCount;
        return (float) Math.floor(30f + horizontalDp);
    }

    private void setupRecycler() {
        List<GallerySetItem> initialCards = query.getItems();
        float itemWidth = calculateItemWidth();

        PricePlatform mPricePlatform = pricePlatform;
        CardExtras mPriceProvider = priceProvider;

        // The adapter gets method references into the presenter, so each bound card asks the
        // presenter whether it is selected or preselected, and a tap on a card is sent to
        // toggleSelection.
        adapter = new CardListAdapter(initialCards, itemWidth, mPricePlatform, mPriceProvider,
                query::isSelected, query::isPreselected, query::toggleSelection);

        layoutManager = new GridLayoutManager(getContext(), 3);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // These are negative offsets, so neighbouring cells overlap: 15 dp on each side and half
        // of 20 dp above and below. The halving is integer division on the pixel value, so an odd
        // pixel count is truncated toward zero.
        int spacingHorizontal = -ViewUtils.dpToPx(15f);
        int spacingVertical = -ViewUtils.dpToPx(20f) / 2;

        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(spacingHorizontal, spacingVertical, spacingHorizontal, spacingVertical);
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll (dy > 0) hides the soft keyboard so that it does not cover the
                // grid.
                if (dy > 0) {
                    hideKeyboard();
                }
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int total = adapter.getItemCount();
                // Load the next page when close to the end of the list
                if (lastVisible >= total - 6) {
                    // For example, with 30 items this fires once the last visible position reaches
                    // 24. It runs on every scroll event past that point, whatever the scroll
                    // direction.
                    query.loadNextPage();
                }
            }
        });
    }

    private void setupSearch() {
        editSearch.setHint(R.string.gallery_sets_search_players_hint);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null text becomes an empty string. This local variable shadows the presenter
                // field, which is why the presenter is reached through GallerySetPickerDialog.this
                // below.
                String query = s == null ? "" : s.toString();
                // The clear icon is shown only while the search box holds text.
                imageSearchClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
                // Each edit sends the whole current text to the presenter, not just the changed
                // part.
                GallerySetPickerDialog.this.query.setSearchQuery(query);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.image_search_clear)
    void onSearchClear() {
        // Clearing the text fires onTextChanged, which hides the clear icon and sends an empty
        // query to the presenter.
        editSearch.setText("");
    }

    /**
     * The "all" chip comes first and uses a null slug. One chip per tag then follows in list
     * order, and the chip matching the presenter's current filter is highlighted.
     */
    private void setupTagFilters() {
        addTagCategory(null, getContext().getString(R.string.gallery_sets_category_all));
        for (GallerySetTag tag : tags) {
            addTagCategory(tag.getSlug(), tag.getLabel());
        }
        updateTagSelection();
    }

    private void setupOwnershipFilters() {
        // The ownership chips are added in a fixed order: all, owned, first owner.
        addOwnershipCategory(OwnershipFilter.ALL, R.string.gallery_sets_category_all);
        addOwnershipCategory(OwnershipFilter.OWNED, R.string.gallery_sets_owned);
        addOwnershipCategory(OwnershipFilter.FIRST_OWNER, R.string.gallery_sets_first_owner);
        updateOwnershipSelection();
    }

    private void addOwnershipCategory(OwnershipFilter filter, int labelResId) {
        TextView view = createCategoryView(layoutOwnership, getContext().getString(labelResId), () -> onOwnershipSelected(filter));
        ownershipViews.put(filter, view);
    }

    private void addTagCategory(String slug, String label) {
        TextView view = createCategoryView(layoutTags, label, () -> onTagSelected(slug));
        tagViews.put(slug, view);
    }

    private TextView createCategoryView(ViewGroup parent, String label, Runnable action) {
        // Inflating with attachToRoot false returns the TextView itself, not the parent, so it can
        // be configured and then added by hand.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_gallery_sets_category, parent, false);
        view.setText(label);
        view.setTextColor(ColorHelper.getColor(getContext(), R.color.text_primary_dark_new));
        view.setOnClickListener(v -> action.run());
        parent.addView(view);
        return view;
    }

    private void onTagSelected(String slug) {
        // A null slug clears the tag filter, which the "all" chip uses. The highlight is refreshed
        // from the presenter afterwards, not taken from the tapped chip.
        query.setFilter(slug);
        updateTagSelection();
    }

    private void onOwnershipSelected(OwnershipFilter filter) {
        query.setOwnershipFilter(filter);
        updateOwnershipSelection();
    }

    private void updateTagSelection() {
        String selected = query.getFilter();
        for (Map.Entry<String, TextView> entry : tagViews.entrySet()) {
            String slug = entry.getKey();
            // This comparison handles null: when the presenter's filter is null, only the
            // null-keyed "all" chip is selected. Otherwise only the chip whose slug equals the
            // filter is selected; for a filter "x", the "x" chip is selected and the "all" chip is
            // not.
            boolean isSelected = selected == null ? slug == null : selected.equals(slug);
            entry.getValue().setSelected(isSelected);
        }
    }

    private void updateOwnershipSelection() {
        OwnershipFilter selected = query.getOwnershipFilter();
        for (Map.Entry<OwnershipFilter, TextView> entry : ownershipViews.entrySet()) {
            OwnershipFilter filter = entry.getKey();
            // Enum constants are singletons, so == picks exactly the chip for the presenter's
            // current filter.
            entry.getValue().setSelected(filter == selected);
        }
    }

    @OnClick(R.id.text_add)
    void onAddPressed() {
        List<GallerySetItem> selected = query.getSelectedItems();
        // With nothing selected, the press does nothing and the dialog stays open. updateAddButton
        // also disables the button in that case.
        if (selected.isEmpty()) {
            return;
        }
        hideKeyboard();
        // The caller receives the selected list before hideLoading runs.
        onAddConsumer.accept(selected);
        hideLoading();
    }

    @OnClick(R.id.text_cancel)
    void onCancelPressed() {
        hideKeyboard();
        hideLoading();
    }

    @Override
    protected void onSheetHidden() {
        // Hides the keyboard before dismissing, while editSearch is still attached to a window.
        hideKeyboard();
        dismiss();
    }

    private void hideKeyboard() {
        // Uses editSearch's window token, so editSearch must already be bound. That holds for
        // every caller, since each runs only after onCreate.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
    }

    @Override
    protected void clearKeyListener() {
        // Detaches the presenter before the parent's cleanup, so the presenter stops calling back
        // into this dialog's views.
        query.detachView();
        super.clearKeyListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gallery_set_picker);
        ButterKnife.bind(this, this);
        // Fixes the content height at 80% of the screen height, rounded; for example, 2000 px
        // gives 1600 px.
        ViewUtils.setHeight(layoutContent, Math.round(0.8f * ViewUtils.getScreenHeight()));
        setupListeners();
        setupTagFilters();
        setupOwnershipFilters();
        setupSearch();
        setupRecycler();
        // attachView comes after setupRecycler so the presenter's callbacks find an adapter.
        // updateAddButton then shows the starting count of selected items.
        query.attachView(this);
        updateAddButton();
    }

    @Override
    public void onDataChanged() {
        // A data change that arrives before setupRecycler has built the adapter is ignored.
        if (adapter == null) return;
        adapter.refreshCards();
        updateViews();
    }

    @Override
    public void onItemsInserted(int startIndex, int count) {
        if (adapter == null) return;
        // New pages are reported as a ranged insert, so existing cards are not rebound. A full
        // reload goes through onDataChanged and refreshCards instead.
        adapter.notifyItemRangeInserted(startIndex, count);
        updateViews();
    }

    @Override
    public void updateViews() {
        List<GallerySetItem> items = query.getItems();
        boolean loading = query.isLoading();

        // The ownership row is shown only when the presenter reports that it has an ownership
        // filter.
        layoutOwnership.setVisibility(query.hasOwnershipFilter() ? View.VISIBLE : View.GONE);

        // The full-screen spinner shows only for a load with no items yet. The pagination spinner
        // shows only when more items are loading below existing ones.
        progressBar.setVisibility((loading && items.isEmpty()) ? View.VISIBLE : View.GONE);
        progressPagination.setVisibility((loading && !items.isEmpty()) ? View.VISIBLE : View.GONE);

        Integer eligible = query.getTotalCount();
        // The empty text needs a finished load, a known total and no items. A null total hides the
        // count with INVISIBLE, not GONE, so the count keeps its space in the layout.
        textEmpty.setVisibility((!loading && eligible != null && items.isEmpty()) ? View.VISIBLE : View.GONE);
        textEligible.setVisibility(eligible == null ? View.INVISIBLE : View.VISIBLE);
        if (eligible != null) {
            // The total picks the plural form and is also the format argument; for example, 1 uses
            // the singular string and 5 uses the plural.
            textEligible.setText(getContext().getResources().getQuantityString(R.plurals.gallery_sets_eligible_players, eligible, eligible));
        }
    }

    @Override
    public void updateAddButton() {
        if (adapter == null) return;
        // The label always shows the number selected. At zero the button is disabled and drawn at
        // half opacity, and at one or more it is enabled at full opacity.
        int selected = query.getSelectedItems().size();
        textAdd.setText(getContext().getString(R.string.gallery_sets_add_count, selected));
        textAdd.setEnabled(selected > 0);
        textAdd.setAlpha(selected > 0 ? 1f : 0.5f);
    }

}
