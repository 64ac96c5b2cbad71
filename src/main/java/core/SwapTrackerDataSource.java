package core;

import app.core.SwapTrackerListener;
import app.core.SwapTrackerPresenter;

/**
 * The swap tracker list's listener, made with the screen's presenter.
 */
public class SwapTrackerDataSource extends SwapTrackerListener {

    public SwapTrackerDataSource(SwapTrackerPresenter presenter) {
        super(presenter);
    }
}
