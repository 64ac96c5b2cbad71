package app.core;

/**
 * Taps on an analysed challenge: its completed mark, its set or the challenge itself.
 */
public interface ImportAnalysisListener extends ItemClickListener<Object> {

    void onCheckClicked(ImportAnalyzerItem item);

    void onSetClicked(ImportAnalyzerItem item);

    void onChallengeClicked(ImportAnalyzerItem item);
}
