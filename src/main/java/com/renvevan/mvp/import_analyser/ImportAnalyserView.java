package com.renvevan.mvp.import_analyser;

/**
 * The import analyser screen, as ImportAnalyserPresenter sees it.
 */
public interface ImportAnalyserView {

    boolean isCreditsEnabled();
}
