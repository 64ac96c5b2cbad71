/*
 * Loads review pages for a card and hands them to an ItemsCallback view as ReviewItem rows.
 * setView must come first: loadReviews returns without a request while view is null. release
 * clears view, so a response that arrives later is dropped in onNext. The ReviewsApi is created on
 * the first load and reused after that.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of one card, page by page (5 a page), as the player screen loads them.
 */
public class PlayerReviewsPresenter extends BaseScreen {

    private static final int PAGE_SIZE = 5;

    private ItemsCallback view;
    private ReviewsApi reviewsApi;

    public void setView(ItemsCallback view) {
        this.view = view;
        registerEventBus();
    }

    public void loadReviews(String cardId, int page) {
        // Nothing is requested without a card id, or when checkConnectionPanel() returns false.
        if (view == null || cardId == null || !checkConnectionPanel()) {
            return;
        }
        if (reviewsApi == null) {
            reviewsApi = ApiClient3.getApi().create(ReviewsApi.class);
        }
        // One version value builds both the URL and the platform, so the two always match.
        String version = RenvevanUrls.getVersion();
        Disposable d = reviewsApi.getReviews(RenvevanUrls.reviewsUrl(version), cardId, page, PAGE_SIZE,
                        FbApplication.getDataController().getPlatformForSquad(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ReviewsResponse>(true) {
                    @Override
                    public void onNext(ReviewsResponse response) {
                        // release may have cleared the view while the request was running.
                        if (view == null) {
                            return;
                        }
                        List<Filter> rows = new ArrayList<>();
                        // Null data still reaches the view, as an empty list.
                        if (response.getData() != null) {
                            for (PlayerReview review : response.getData()) {
                                rows.add(new ReviewItem(review));
                            }
                        }
                        view.onItemsLoaded(rows);
                    }
                });
        // Kept in the screen's disposables alongside its other subscriptions.
        disposables.add(d);
    }

    /** The dialog is closed: requests still running are dropped. */
    public void release() {
        view = null;
        unregisterScreen();
    }
}
