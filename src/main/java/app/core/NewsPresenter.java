/*
 * Drives the news screens: it turns NewsItem lists into list items, fetches explore articles and
 * the main news for the tab bar on the io scheduler with results on the main thread, and rebuilds
 * a page from data its view already holds. A page view and a tabs view can be attached, each
 * registering the presenter on the event bus, and unregisterScreen drops both. RefreshEvent
 * refreshes the page at once, while RefreshEvent2 reloads page 1 after a delay and only when the
 * news fragment is current.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import android.os.Handler;

import com.renvevan.mvp.news.NewsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class NewsPresenter extends BaseScreen {

    private NewsView view;
    /**
     * Both services are created anew with each presenter.
     */
    private ArticleService newsRepository = ApiClient3.getApi().create(ArticleService.class);
    private SquadApi mainNewsApi = ApiClient3.getApi().create(SquadApi.class);
    private NewsTabsView tabsView;

    /**
     * Keeps each item's index so isHighlighted can mark by position; a null list gives an empty
     * one.
     */
    private List<Countable> toItems(List<NewsItem> news) {
        List<Countable> dataList = new ArrayList<>();
        if (news != null) {
            for (int j = 0; j < news.size(); j++) {
                dataList.add(newList(j, news.get(j)));
            }
        }
        return dataList;
    }

    private GenericListItemNews newList(int pos, NewsItem news) {
        return new GenericListItemNews(news, isHighlighted(pos), false, false);
    }

    /**
     * Only the item at index 1 is highlighted, and never for premium users; with three items, only
     * the second is marked.
     */
    private boolean isHighlighted(int pos) {
        if (PremiumUtils.isPremium()) {
            return false;
        }
        return pos == 1;
    }

    /**
     * Headers come first as top items, then the news, none highlighted; if both lists are null the
     * result is empty.
     */
    private List<Countable> toItemsWithHeaders(List<NewsItem> headers, List<NewsItem> news) {
        List<Countable> dataList = new ArrayList<>();
        if (headers != null || news != null) {
            if (headers != null) {
                for (int j = 0; j < headers.size(); j++) {
                    dataList.add(new GenericListItemNewsTop(headers.get(j)));
                }
            }
            if (news != null) {
                for (int j = 0; j < news.size(); j++) {
                    dataList.add(new GenericListItemNews(news.get(j), false, false, false));
                }
            }
        }
        return dataList;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        this.view = null;
        this.tabsView = null;
    }

    /**
     * A null key does nothing, and no request is made when checkConnectionPanel returns false.
     */
    public void loadExplore(String firstLoad) {
        if (firstLoad != null) {
            Observable observable = newsRepository.getArticles(firstLoad, "explore");

            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable.
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeWith(new SafeObserver<NewsArticle>(false) {

                            @Override
                            public void onNext(NewsArticle response) {
                                view.showItems(toItems(response.getData().getNews()));
                            }
                        }));
            }
        }
    }

    /**
     * The news screen's tabs: they are built from the main news answer, which the pages then
     * show from.
     */
    public void attach(NewsTabsView tabsView) {
        super.registerEventBus();
        this.tabsView = tabsView;
    }

    public void loadTopics() {
        // Skips the request when no tabs view is attached or checkConnectionPanel returns false.
        if (tabsView == null || !checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) mainNewsApi.fetchMainNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<HomeResponse>(true) {
                    @Override
                    public void onNext(HomeResponse response) {
                        // tabsView is checked again because unregisterScreen can clear it before
                        // the answer arrives on the main thread; answers without data are dropped.
                        if (tabsView != null && response.getData() != null) {
                            tabsView.onTopicsLoaded(response);
                        }
                    }
                }));
    }

    /** The news screen leaves back navigation to the activity. */
    public boolean onBackPressed() {
        return false;
    }

    public void onTabSelected() {
        // Posts a tracking event through AppServices.
        AppServices.register(new TrackCommonEvent("News_tab"));
    }

    public void attachView(NewsView view) {
        super.registerEventBus();
        this.view = view;
    }

    /**
     * Expects an attached view and rebuilds only from data it already holds: 411 shows headers
     * then news, 442 the secondary news, and 640 starts an explore load with the view's key; other
     * types and missing data change nothing.
     */
    public void refreshOnStatus() {
        if (view.getNewsData() != null) {
            if (view.getScreenType() == 411) {
                view.showItems(toItemsWithHeaders(view.getNewsData().getContent().getHeaders(), view.getNewsData().getContent().getNews()));
            } else if (view.getScreenType() == 442) {
                view.showItems(toItems(view.getNewsData().getContent().getSecondaryNews()));
            } else if (view.getScreenType() == 640) {
                loadExplore(view.getExploreKey());
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (view != null) {
            view.refresh();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        // The Handler is created on the main thread, where this subscriber runs, so
        // refreshIfVisible also runs there after NEWS_REFRESH_DELAY.
        new Handler().postDelayed(this::refreshIfVisible, FeatureFlags2.NEWS_REFRESH_DELAY);
    }

    /**
     * Runs after the delay, so it checks again that NewsFragment is current and a view is still
     * attached before loading page 1.
     */
    private void refreshIfVisible() {
        if (isCurrentActivity(NewsFragment.class)) {
            if (view != null) {
                view.loadPage(1);
            }
        }
    }
}
