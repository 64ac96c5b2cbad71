package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the reviews screen: loads the reviews of every card page by page (5 a page) and
 * hands them to the view as rows.
 */
public class ReviewsPresenter extends BasePresenter {

    private static final int PAGE_SIZE = 5;

    private MarketSalesView view;
    private final ReviewsApi reviewsApi = ApiClient3.getApi().create(ReviewsApi.class);

    public void setView(MarketSalesView view) {
        this.view = view;
        super.registerEventBus();
    }

    /**
     * A failed page is handed on as an empty one, so the view stops its progress and paging.
     */
    public void loadReviews(int page) {
        if (view == null) {
            return;
        }
        if (!checkConnectionPanel()) {
            view.setItems(null);
            return;
        }
        String version = RenvevanUrls.getVersion();
        disposables.add(reviewsApi.getReviews(RenvevanUrls.reviewsUrl(version), null, page, PAGE_SIZE, FbApplication.getDataController().getPlatformForSquad(version))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ReviewsResponse>(false) {
                    @Override
                    public void onNext(ReviewsResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> rows = new ArrayList<>();
                        if (response.getData() != null) {
                            for (PlayerReview review : response.getData()) {
                                rows.add(new ReviewItem(review));
                            }
                        }
                        view.setItems(rows);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.setItems(null);
                        }
                    }
                }));
    }

    /**
     * The screen handles back the usual way.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Drops the view and the calls in flight; setView attaches the presenter again.
     */
    public void release() {
        disposables.clear();
        view = null;
        unregisterScreen();
    }
}
