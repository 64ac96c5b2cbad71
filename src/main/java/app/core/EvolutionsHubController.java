/*
 * Event-driven controller that asks the adapter to load content and turns each reply into an event
 * passed to AppServices.register. A RefreshEvent shows loading and hands clickListener to
 * adapter.addTrainingItem. A NewsArticleViewEvent hands viewListener to adapter.addLabelItem with
 * the event's article id. Each listener hides loading when its call ends. The click, button and
 * card listeners forward a success event only when the response, its data and its success flag are
 * all present; otherwise they pass an ErrorEvent with the common error text and code 268. Handlers
 * run on EventBus background threads and do nothing while the controller is inactive.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvolutionsHubController extends BaseController {

    private EvolutionsHubAdapter adapter;
    /**
     * Callback for the home load started by a refresh. hideLoading runs before the checks, so a
     * rejected or failed reply still clears the loading state that would otherwise block every
     * later refresh.
     */
    EvolutionsHubAdapter.ClickListener clickListener = new EvolutionsHubAdapter.ClickListener() {
        @Override
        public void onSuccess(HomeResponse response) {
            hideLoading();
            if (response != null && response.getData() != null && response.isSuccess()) {
                AppServices.register(new MainNewsReturnedEvent(response));
            } else {
                AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
        }
    };
    /**
     * Same checks as clickListener, but a valid NewsArticle is wrapped in a
     * NewsArticleReturnedEvent.
     */
    EvolutionsHubAdapter.ButtonListener buttonListener = new EvolutionsHubAdapter.ButtonListener() {
        @Override
        public void onSuccess(NewsArticle response) {
            hideLoading();
            if (response != null && response.getData() != null && response.isSuccess()) {
                AppServices.register(new NewsArticleReturnedEvent(response));
            } else {
                AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
        }
    };

    /**
     * A view reply carries nothing to forward, so both outcomes only clear the loading state.
     */
    EvolutionsHubAdapter.ViewListener viewListener = new EvolutionsHubAdapter.ViewListener() {
        @Override
        public void onSuccess(NewsArticleViewResponse response) {
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
        }
    };
    /**
     * Same pattern for card replies, which are wrapped in a CardResponseEvent on success.
     */
    EvolutionsHubAdapter.CardListener cardListener = new EvolutionsHubAdapter.CardListener() {
        @Override
        public void onSuccess(CardResponse response) {
            hideLoading();
            if (response != null && response.getData() != null && response.isSuccess()) {
                AppServices.register(new CardResponseEvent(response));
            } else {
                AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
        }
    };

    public EvolutionsHubController(EvolutionsHubAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * The method is synchronized so two refreshes arriving on separate async threads cannot both
     * pass the isLoading check before showLoading runs. A refresh that arrives while a load is
     * pending is dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(RefreshEvent event) {
        if (isLoading() || !isActive()) {
            return;
        }
        showLoading();
        adapter.addTrainingItem(clickListener);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(FailEvent event) {
        if (isLoading() || !isActive()) {
            return;
        }

        showLoading();
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(CancelEvent event) {
        if (isLoading() || !isActive()) {
            return;
        }

        showLoading();
        throw null;
    }

    /**
     * Unlike a refresh, this handler neither checks nor sets the loading state, so it still runs
     * while another load is pending.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(NewsArticleViewEvent event) {
        if (!isActive()) {
            return;
        }

        adapter.addLabelItem(event.getArticleId(), viewListener);
    }


}
