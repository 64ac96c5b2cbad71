package com.renvevan.mvp.import_analyser;

import app.core.BasePresenter;

/**
 * Presenter of the import analyser screen, which shows that the user's credits are used up; it
 * holds the screen while shown.
 */
public class ImportAnalyserPresenter extends BasePresenter {

    private ImportAnalyserView view;

    public void attachView(ImportAnalyserView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }
}
