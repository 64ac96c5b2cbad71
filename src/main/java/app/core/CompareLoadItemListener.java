package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Taps on the saved comparisons: a row loads its players into the compare screen and closes the
 * list, the delete icon removes the comparison through the list's presenter.
 */
public class CompareLoadItemListener implements ItemClickListener<Object> {

    private final CompareLoadPresenter presenter;

    public CompareLoadItemListener(CompareLoadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof CompareLoadItem) {
            onItemClicked((CompareLoadItem) item);
        }
    }

    public void onItemClicked(CompareLoadItem item) {
        AppServices.register(new LoadSetEvent(item.getCompareSet()));
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    public void onDeleteClicked(CompareLoadItem item) {
        presenter.delete(item);
    }
}
