package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

/**
 * Base of the filter chooser presenters: it holds the attached chooser screen, runs a search for
 * each change of the search text, and closes the chooser on back.
 */
public abstract class FilterChooserSource extends BaseScreen {

    protected FilterChooserView chooserView;

    public void attachView(FilterChooserView view) {
        onAttach(view);
    }

    public void onAttach(FilterChooserView view) {
        this.chooserView = view;
        registerScreen();
    }

    /**
     * Shows the choices matching the query; an empty query shows them all. A chooser without
     * a search keeps its list as it is.
     */
    public Object filter(String query) {
        return null;
    }

    public void onSearchQueryChanged(String query) {
        filter(query);
    }

    /**
     * Called with the rows the screen now shows.
     */
    public void onItemsUpdated(List<? extends Countable> items) {
    }

    public void onBackClicked() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onBackPressed();
        }
    }

    @Override
    public void unregisterScreen() {
        chooserView = null;
        super.unregisterScreen();
    }
}
