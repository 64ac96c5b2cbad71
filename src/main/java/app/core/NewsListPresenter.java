/*
 * Loads a list of EvolutionRequirementSet from a URL built from a path, keeps it in items, and
 * hands the view ArticleListItem wrappers built from it. filter then narrows the stored list by
 * title without fetching again. The view is attached with attachView and cleared by
 * unregisterScreen. The static accessors let the anonymous observer in loadNews read and set the
 * presenter's fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BaseScreen
{
    private ItemListListener view;
    private List<EvolutionRequirementSet> items;
    private EvoBuilderApi repository;
    
    public NewsListPresenter() {
        this.items = new ArrayList<EvolutionRequirementSet>();
        this.repository = ApiClient3.getApi().create(EvoBuilderApi.class);
    }
    
    static ItemListListener getView(final NewsListPresenter newsListPresenter) {
        return newsListPresenter.view;
    }
    
    static void setItems(final NewsListPresenter newsListPresenter, final List items) {
        newsListPresenter.items = items;
    }
    
    static List filterItems(final NewsListPresenter newsListPresenter, final List list) {
        return newsListPresenter.toItemModels(list);
    }
    
    /**
     * A null list gives an empty result, and every entry is wrapped with the flag false.
     */
    private List<Countable> toItemModels(final List<EvolutionRequirementSet> list) {
        final ArrayList<Countable> list2 = new ArrayList<Countable>();
        if (list != null) {
            for (final EvolutionRequirementSet evolutionRequirementSet : list) {
                list2.add(new ArticleListItem(evolutionRequirementSet, false));
            }
        }
        return list2;
    }
    
    @Override
    public void unregisterScreen() {
        this.view = null;
    }
    
    public void filter(final String s) {
        if (this.items == null) {
            return;
        }
        // A null or empty query shows the whole stored list again.
        if (s == null || s.length() == 0) {
            this.view.displayItems(this.toItemModels(this.items));
            return;
        }
        final ArrayList<EvolutionRequirementSet> list = new ArrayList<EvolutionRequirementSet>();
        for (final EvolutionRequirementSet evolutionRequirementSet : this.items) {
            // Matches substrings without regard to case, so the query "fire" keeps an item titled
            // "Wildfire Season", and items with a null title are skipped.
            if (evolutionRequirementSet.getTitle() == null || evolutionRequirementSet.getTitle() == null || !evolutionRequirementSet.getTitle().toLowerCase().contains(s.toLowerCase())) {
                continue;
            }
            list.add(evolutionRequirementSet);
        }
        this.view.displayItems(this.toItemModels(list));
    }
    
    public void loadNews(final String path) {
        final Observable<List<EvolutionRequirementSet>> fetchByUrl = this.repository.fetchByUrl(RenvevanUrls.evolutionsUrl(path));
        this.requestPlayerRefresh();
        // The request is subscribed only when checkConnectionPanel returns true. The subscription
        // is added to disposables so that it can be disposed with the screen.
        if (this.checkConnectionPanel()) {
            // The work runs on the io scheduler and results come back on the main thread, where
            // the view can be updated.
            disposables.add(fetchByUrl.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<List<EvolutionRequirementSet>>(true) {
                @Override
                public void onNext(final List<EvolutionRequirementSet> list) {
                    // The list is stored before the view check, so a later filter call works on it
                    // even if no view was attached when it arrived.
                    setItems(NewsListPresenter.this, list);
                    if (getView(NewsListPresenter.this) != null) {
                        getView(NewsListPresenter.this).displayItems(filterItems(NewsListPresenter.this, list));
                    }
                }
            }));
        }
    }
    
    public void attachView(final ItemListListener view) {
        this.view = view;
    }
}
