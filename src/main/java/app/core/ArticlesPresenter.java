/*
 * Fetches the articles for a player URL through an ArticleService built from ApiClient3 and shows
 * them in the attached ArticlesView. The request runs on the io scheduler and its result is
 * delivered on the Android main thread. attachView registers this screen on the event bus and
 * stores the view, and unregisterScreen clears it again, so a result that arrives afterwards is
 * dropped. The post methods and loadAndPost hand new event objects to AppServices.register, and a
 * RefreshEvent received on the main thread asks the view to refresh.
 */
package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticlesPresenter extends BaseScreen {
    private ArticleService articleService;
    private ArticlesView view;

    public ArticlesPresenter() {
        super();
        articleService = ApiClient3.getApi().create(ArticleService.class);
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadArticles(String playerUrl) {
        if (playerUrl == null) {
            return;
        }
        Observable<NewsArticle> observable = articleService.getArticles(playerUrl, "articles");
        // The observable is built first but subscribed only when checkConnectionPanel returns
        // true; otherwise no request is made and nothing reaches the view.
        if (checkConnectionPanel()) {
            RxHelper.subscribe(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<NewsArticle>(true) {
                        @Override
                        public void onNext(NewsArticle newsArticle) {
                            // The view may already have been cleared by unregisterScreen, and the
                            // response may lack its data or article list; in any of these cases
                            // the result is ignored.
                            if (view != null && newsArticle.getData() != null && newsArticle.getData().getArticles() != null) {
                                view.showArticles(newsArticle.getData().getArticles());
                            }
                        }
                    }));
        }
    }

    public void postOpenSquad() {
        AppServices.register(new SbcFavoriteRequestEvent());
    }

    public void postOpenPlayers() {
        AppServices.register(new OpenPlayersEvent());
    }

    public void loadAndPost(String url) {
        // The article request is only started here, so the NewsArticleViewEvent is registered
        // right away and does not wait for the articles to arrive.
        loadArticles(url);
        AppServices.register(new NewsArticleViewEvent(url));
    }

    public void attachView(ArticlesView view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        view.refresh();
    }
}
