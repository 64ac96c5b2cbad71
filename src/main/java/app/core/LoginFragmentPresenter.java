/*
 * Presenter that loads a profile over the network and passes event-bus events to a
 * SwapTrackerView. attachFragment has to run before any event arrives, because it registers for
 * events and stores the view that the handlers call directly. ResetFiltersEvent and DoLoginEvent
 * both start loadProfile, which delivers its result to the view on the main thread or posts an
 * error event when the profile is missing. unregisterScreen clears the view, and back presses pop
 * the view's child back stack while it has entries.
 */
package app.core;

import com.renvevan.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragmentPresenter extends BaseScreen {

    private SwapTrackerService dataStore;

    public LoginFragmentPresenter() {
        // The service is created once, when the presenter is constructed.
        dataStore = ApiClient3.getApi().create(SwapTrackerService.class);
    }

    private SwapTrackerView fragment;

    private boolean popChildBackStack() {
        if (fragment == null) return false;
        // Returns true only when an entry was popped, so the caller can tell whether the back
        // press was consumed.
        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clears the view reference; after this, popChildBackStack returns false.
        fragment = null;
    }

    public boolean consumeBackPress() {
        return popChildBackStack();
    }

    /**
     * A tab change closes an overlay left open on the previous tab.
     */
    public void onTabChanged() {
        hideOverlay();
    }

    public void loadProfile() {
        Observable request = dataStore.fetchProfile(RenvevanUrls.swapTokenPromosUrl(RenvevanUrls.getVersion()));
        // The request is subscribed only when checkConnectionPanel returns true; otherwise nothing
        // is sent.
        if (checkConnectionPanel()) {
            // Work runs on the io scheduler and results arrive on the main thread; the
            // subscription is kept in disposables.
            disposables.add((Disposable) request
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<ProfileResponse>(false) {
                        @Override
                        public void onNext(ProfileResponse result) {
                            // A response without a profile posts an error event built from
                            // R.string.common_error and 268 instead of updating the view.
                            if (result.getProfile() == null) {
                                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                                return;
                            }
                            // The view is read through the static accessor when the result
                            // arrives, so the view stored at that moment gets the profile.
                            getFragment(LoginFragmentPresenter.this).showProfile(result.getProfile());
                        }
                    }));
        }
    }

    public void attachFragment(SwapTrackerView fragment) {
        // Registers for events before the view is stored.
        registerEventBus();
        this.fragment = fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnalyticsToggleEvent event) {
        fragment.updateAnalyticsState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenUpdateEvent event) {
        fragment.updateScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        fragment.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersEvent event) {
        loadProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoLoginEvent event) {
        loadProfile();
    }

    static SwapTrackerView getFragment(LoginFragmentPresenter presenter) {
        return presenter.fragment;
    }
}
