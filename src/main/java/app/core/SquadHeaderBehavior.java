package app.core;

/**
 * What a squad header presenter does to its header: hide the summary, enable the total, and
 * refresh the header's content.
 */
public abstract class SquadHeaderBehavior {

    public abstract void hideSummary();

    public abstract void enableTotal();

    public abstract void refreshHeader();
}
