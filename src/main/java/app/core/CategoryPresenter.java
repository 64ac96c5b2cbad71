/*
 * Fetches the SBC category names off the main thread, turns each into a selectable row and hands
 * the rows to the attached view on the main thread. attachView must come before loadCategories;
 * detachView drops the view, so a result arriving later is discarded.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the SBC categories for a picker and marks the one already picked.
 */
public class CategoryPresenter extends BasePresenter {

    private CategoriesView view;
    private final SbcApi api = ApiClient3.getApi().create(SbcApi.class);

    public void attachView(CategoriesView view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    /**
     * The category whose id equals selectedId (ignoring case) is shown picked.
     */
    public void loadCategories(String selectedId) {
        if (!checkConnectionPanel()) {
            return;
        }
        // The subscription is added to disposables so it is released together with the presenter's
        // other requests.
        disposables.add((Disposable) api.getCategories(RenvevanUrls.sbcCategoriesUrl(RenvevanUrls.getVersion())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcCategoriesResult>(true) {
            @Override
            public void onNext(SbcCategoriesResult result) {
                if (view == null) {
                    return;
                }
                List<Countable> items = new ArrayList<>();
                if (result.getCategories() != null) {
                    for (String name : result.getCategories()) {
                        // Each name serves as both the category's id and its label; a null
                        // selectedId matches nothing, so no row is picked.
                        items.add(new SelectableCategoryItem(new SbcCategory(name, name), name.equalsIgnoreCase(selectedId)));
                    }
                }
                view.showCategories(items);
            }
        }));
    }
}
