package app.core;

import androidx.fragment.app.Fragment;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.mvp.player.playstyles.PlayerPlayStylesFragment;
import com.renvevan.mvp.search_and_filters.filter.playstyles.FilterPlayStylesFragment;

import java.util.ArrayList;
import java.util.List;

import core.PlayStyleItem;
import lombok.Getter;
import lombok.Setter;

/**
 * Presenter of the play styles screens: the play styles of one player (from the JSON list the
 * player page passes) and the play styles filter, which lists the styles of one category at a
 * time, plain or plus.
 */
@Getter
@Setter
public class PlayStylesPresenter extends BaseScreen {

    private List<String> categories;

    @Getter(lombok.AccessLevel.NONE)
    @Setter(lombok.AccessLevel.NONE)
    private PlayStylesView view;

    public void attachView(PlayerPlayStylesFragment view) {
        this.view = view;
        registerScreen();
    }

    public void attachView(FilterPlayStylesFragment view) {
        this.view = view;
        registerScreen();
    }

    /**
     * One row per play style of the list; the last row is marked so it draws no divider.
     */
    public void loadPlayStyles(String playStyles, String year) {
        if (view == null) {
            return;
        }
        List<Countable> items = new ArrayList<>();
        List<PlayStyleModel> models = PlayerStatsUtil.getPlayStyleModels(playStyles, year);
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                items.add(new PlayStyleListItem(models.get(i), i == models.size() - 1, false));
            }
        }
        view.showPlayStyles(items);
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    /** The play style categories of the current screen year, in the order they first appear. */
    public void loadData() {
        categories = new ArrayList<>();
        for (PlayStyleModel model : playStyles()) {
            if (model.getCategory() != null && !categories.contains(model.getCategory())) {
                categories.add(model.getCategory());
            }
        }
    }

    /** Leaves the filter screen, as the back button would. */
    public void closeScreen() {
        if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            ((Fragment) view).getActivity().onBackPressed();
        }
    }

    /** The play styles of one category, plain or plus; a null category lists every style. */
    public void selectCategory(String category, boolean plus) {
        if (view == null) {
            return;
        }
        List<PlayStyleItem> items = new ArrayList<>();
        for (PlayStyleModel model : playStyles()) {
            if (category != null && !category.equals(model.getCategory())) {
                continue;
            }
            PlayStyleItem item = new PlayStyleItem();
            item.setPlayStyle(plus ? model.getPlusCopy() : model);
            items.add(item);
        }
        view.showItems((List) items);
    }

    private List<PlayStyleModel> playStyles() {
        return ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).copyPlayStyles(FbApplication.getInstance().getCurrentScreenYear());
    }
}
