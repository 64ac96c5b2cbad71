package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.search_and_filters.filter.playstyles.FilterPlayStylesFragment;
import com.renvevan.mvp.player.playstyles.PlayerPlayStylesFragment;

@Getter
@Setter
public class PlayStylesPresenter {

    private List<String> categories;

    public void attachView(PlayerPlayStylesFragment p0) {
    }

    public void attachView(FilterPlayStylesFragment p0) {
    }

    public void loadPlayStyles(String p0, String p1) {
    }

    public void detachView() {
    }

    public void loadData() {
    }

    public void closeScreen() {
    }

    public void selectCategory(String p0, boolean p1) {
    }
}
