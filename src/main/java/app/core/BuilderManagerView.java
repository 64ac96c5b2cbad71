package app.core;

import java.util.List;

/**
 * The builder's manager picker as BuilderManagerPresenter drives it: the managers grid and the
 * league / nation option rows.
 */
public interface BuilderManagerView {

    void onManagerItemsLoaded(List<Countable> items);

    void onClnItemsLoaded(List<Countable> items);
}
