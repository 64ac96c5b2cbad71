package app.core;

/**
 * The presenter base as the presenters of the app.core package name it; all of its work is in
 * BaseScreen.
 */
public abstract class BasePresenter extends BaseScreen {
}
