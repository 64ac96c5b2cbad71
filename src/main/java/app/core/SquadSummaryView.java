package app.core;

/**
 * The squad summary dialog, as its presenter drives it.
 */
public interface SquadSummaryView {

    void showSummary();
}
