package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.gallery_sets.GallerySetBuilderFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The gallery sets screen: loads the sets of the current year once the view is attached, and
 * hands the view the sets of the chosen category (all when none is chosen) whose name holds the
 * search text. A tapped set opens its builder; its rewards open in a dialog.
 */
public class GallerySetsPresenter extends BaseScreen {

    private GallerySetsView view;

    private GalleryCategory overview;

    private Integer selectedCategoryId;

    private String searchQuery = "";

    private PendingRequest pendingRequest;

    public void attachView(GallerySetsView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.detachView();
        view = null;
    }

    private int year() {
        int year = ViewUtils3.toInt(FbApplication.getInstance().getCurrentScreenYear());
        return year > 0 ? year : ViewUtils3.toInt(RenvevanUrls.getVersion());
    }

    public void loadData() {
        if (view == null || pendingRequest != null) {
            return;
        }
        view.setRefreshing(true);
        pendingRequest = getProgressDialog().gallerySets.fetchById(year(), result -> {
            overview = result;
            if (view != null) {
                view.showEmpty();
            }
        }, null, error -> {
            pendingRequest = null;
            if (view != null) {
                view.setRefreshing(false);
            }
        });
    }

    public void startRefreshing() {
        showProgress();
    }

    public void stopRefreshing() {
        hideProgress();
    }

    /** The loaded sets, by category; null until they are loaded. */
    public GalleryCategory getSelectedCategory() {
        return overview;
    }

    /** The id of the chosen category; null for all. */
    public Integer getSelectedItem() {
        return selectedCategoryId;
    }

    /** Loaded, and no category holds a set yet. */
    public boolean isComingSoon() {
        if (overview == null) {
            return false;
        }
        for (GallerySetCategory category : overview.getItems()) {
            if (!category.getSets().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public List<GallerySet> getSets() {
        List<GallerySet> sets = new ArrayList<>();
        if (overview == null) {
            return sets;
        }
        String query = searchQuery.trim().toLowerCase(Locale.ROOT);
        for (GallerySetCategory category : overview.getItems()) {
            if (selectedCategoryId != null && category.getId() != selectedCategoryId) {
                continue;
            }
            for (GallerySet set : category.getSets()) {
                if (query.isEmpty() || set.getName().toLowerCase(Locale.ROOT).contains(query)) {
                    sets.add(set);
                }
            }
        }
        return sets;
    }

    public void onCategorySelected(Integer categoryId) {
        selectedCategoryId = categoryId;
        if (view != null) {
            view.showEmpty();
        }
    }

    public void onSearchQueryChanged(String query) {
        searchQuery = query == null ? "" : query;
        if (view != null) {
            view.showEmpty();
        }
    }

    public void onSetSelected(GallerySet set) {
        AppServices.register(new FragmentRequest(GallerySetBuilderFragment.class, GallerySetBuilderFragment.createArguments(set)));
    }

    public void onSetDetailsSelected(GallerySet set) {
        AppServices.register(new PlaybackRequest(set, getProgressDialog().createStore(year())));
    }
}
