package app.core;

import java.util.List;

public interface PlayStylesView {

    PlayStylesPresenter getPresenter();
    void showItems(List<Countable> items);
}
