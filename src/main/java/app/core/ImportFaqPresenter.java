package app.core;

/**
 * Presenter of the import FAQ page: the page is static text, so it only takes part in the app
 * bar and screen tracking that every screen presenter does.
 */
public class ImportFaqPresenter extends BasePresenter {
}
