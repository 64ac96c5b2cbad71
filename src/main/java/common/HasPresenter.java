package common;

import app.core.BaseScreen;

/**
 * A screen that exposes its presenter.
 */
public interface HasPresenter {

    BaseScreen getPresenter();
}
