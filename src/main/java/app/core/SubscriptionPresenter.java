package app.core;

import com.renvevan.mvp.subscription.SubscriptionFragment;

public class SubscriptionPresenter {


    public void attachView(SubscriptionFragment p0) {
    }

    public void start() {
    }

    public void subscribe(String p0) {
    }

    public void showDetails(String p0) {
    }

    public void destroy() {
    }
}
