package app.core;

/**
 * Taps on the SBC analyser's results: the check mark marks the challenge completed or not, the set
 * or the challenge opens the set's challenges, and a squad opens the challenge's top squads.
 */
public class ImportAnalysisResultsClickListener implements ImportAnalysisListener, ImportAnalysisClickListener {

    private final ImportAnalysisResultsPresenter presenter;
    private final SquadsViewHolderFactory squadsListener = new SquadsViewHolderFactory();

    public ImportAnalysisResultsClickListener(ImportAnalysisResultsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        squadsListener.onItemClick(item);
    }

    @Override
    public void onCheckClicked(ImportAnalyzerItem item) {
        presenter.toggleCompleted(item);
    }

    @Override
    public void onSetClicked(ImportAnalyzerItem item) {
        presenter.openChallenges(item.getItem().getSetId(), item.getItem().getChallengeId());
    }

    @Override
    public void onChallengeClicked(ImportAnalyzerItem item) {
        presenter.openChallenges(item.getItem().getSetId(), item.getItem().getChallengeId());
    }
}
