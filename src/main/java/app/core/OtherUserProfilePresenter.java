/*
 * Loads another user's profile by user name on an IO thread, then delivers it on the main thread
 * to the attached view along with the achievement categories whose count is not zero. attachView
 * must come before loadProfile, which does nothing while no view is set. unregisterScreen clears
 * the view, so a response that arrives afterwards is dropped in onNext. Each request is added to
 * the inherited disposables.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads another user's public profile by user name and shows it with the user's achievement
 * categories (those with achievements in them).
 */
public class OtherUserProfilePresenter extends BaseScreen {

    private OtherUserProfileView view;
    private AccountApi service = ApiClient3.getApi().create(AccountApi.class);

    public void attachView(OtherUserProfileView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadProfile(String userName) {
        // No request is made without a view, a user name, or a connection as checkConnectionPanel
        // reports it.
        if (view == null || userName == null || !checkConnectionPanel()) {
            return;
        }
        disposables.add(service.getSessionInfo(RenvevanUrls.userProfileUrl(RenvevanUrls.getVersion(), userName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<ResultResponse>(true) {
                    @Override
                    public void onNext(ResultResponse response) {
                        if (view == null || response == null) {
                            return;
                        }
                        view.showProfile(response);
                        view.showAchievements(toCategoryItems(response.getData() != null ? response.getData().getItems() : null));
                    }
                }));
    }

    private List<Countable> toCategoryItems(List<CategoryData> categories) {
        List<Countable> items = new ArrayList<>();
        if (categories != null) {
            for (CategoryData category : categories) {
                // A category whose count parses to zero is skipped; for example, a count of "0"
                // adds no row.
                if (category != null && ViewUtils3.parseInt(category.getCount()) != 0) {
                    items.add(new AchievementCategoryItem(category, ViewUtils3.dpToPx(110.0F), false));
                }
            }
        }
        return items;
    }
}
