package app.core;

import java.util.List;

/**
 * The SBC analyser's results screen: the filters chosen, the challenges the club can complete and
 * the ones the user marked as completed.
 */
public interface ImportAnalysisResultsView {

    void setFilters(List<FilterParam> filters);

    boolean isUserVisible();

    void setResults(List<ImportAnalyzerItem> results);

    void applyUserItems(List<CompletedChallenge> items);

    String getScreenName();
}
