/*
 * Shared state ties the methods together: loadData replaces the stored list, then selectCategory,
 * search and the refresh event all redraw from that list through showFiltered. Only loadData and
 * the refresh event send a request. attachView must come first, because every path returns early
 * while the view is null. Category choice and search text survive a reload.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the evolutions of the view's year once, then shows the ones of the selected category
 * whose name or title holds the search text. The categories come from the evolutions themselves,
 * in the order they first appear.
 */
public class EvolutionsPresenter extends BaseScreen {

    private EvolutionsView view;
    private EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    /**
     * Starts empty, so a filter change before the first response shows an empty list rather than
     * failing.
     */
    private List<EvolutionRequirementSet> evolutions = new ArrayList<>();
    /** Null selects every category. */
    private String selectedCategory;
    /**
     * Never null, because search stores null as an empty string, so showFiltered can lowercase it
     * without a check.
     */
    private String searchText = "";

    public void attachView(EvolutionsView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing the view makes late responses and later filter calls do nothing.
        view = null;
    }

    public void destroy() {
        detachView();
    }

    public void loadData() {
        if (view == null) {
            return;
        }
        // The year is read from the view at call time, so a reload after a year change fetches
        // that year's list.
        Observable<List<EvolutionRequirementSet>> observable = evolutionApi.fetchEvolutions(RenvevanUrls.evolutionsUrl(view.getYear()));
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<EvolutionRequirementSet>>(true) {
                        @Override
                        public void onNext(List<EvolutionRequirementSet> sets) {
                            // The response can arrive after unregisterScreen.
                            if (view == null) {
                                return;
                            }
                            // A null body counts as an empty list, which gives no category tabs
                            // and no rows.
                            evolutions = sets != null ? sets : new ArrayList<>();
                            // The tabs are rebuilt on each load but selectedCategory is kept, so a
                            // category that no longer appears filters out every row.
                            view.showCategories(buildCategories(evolutions));
                            showFiltered();
                        }
                    }));
        }
    }

    public void selectCategory(EvolutionCategory category) {
        selectedCategory = category != null ? category.getKey() : null;
        showFiltered();
    }

    public void search(String text) {
        // For example, "  Gold " is stored as "Gold" and matches titles holding "gold" in any
        // case.
        searchText = text == null ? "" : text.trim();
        showFiltered();
    }

    /**
     * Opens the keyboard on the search field.
     */
    public void bindSearchView(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private List<EvolutionCategory> buildCategories(List<EvolutionRequirementSet> sets) {
        // LinkedHashMap keeps the order in which categories first appear. For example, categories
        // A, B, A give A=2 and then B=1.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (EvolutionRequirementSet set : sets) {
            if (set != null && set.getCategory() != null) {
                Integer count = counts.get(set.getCategory());
                counts.put(set.getCategory(), count == null ? 1 : count + 1);
            }
        }
        List<EvolutionCategory> categories = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            categories.add(new EvolutionCategory(entry.getKey(), entry.getValue(), entry.getKey()));
        }
        return categories;
    }

    private void showFiltered() {
        if (view == null) {
            return;
        }
        // A fixed locale keeps matching the same whatever the device language is; some locales
        // lowercase "I" to a dotless i.
        String query = searchText.toLowerCase(Locale.ENGLISH);
        List<Countable> items = new ArrayList<>();
        for (EvolutionRequirementSet set : evolutions) {
            if (set == null) {
                continue;
            }
            // When a category is selected, evolutions with a null category are dropped. With no
            // selection, they are kept.
            if (selectedCategory != null && !selectedCategory.equals(set.getCategory())) {
                continue;
            }
            // An empty query keeps every row. Otherwise the name or the title must hold it as a
            // substring.
            if (!query.isEmpty() && !contains(set.getName(), query) && !contains(set.getTitle(), query)) {
                continue;
            }
            items.add(new EvolutionItem(set, null, set.getCategory(), false, false));
        }
        view.showItems(items);
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(query);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvolutionsEvent event) {
        // This fetches again; the category and search text stay as they are.
        loadData();
    }
}
