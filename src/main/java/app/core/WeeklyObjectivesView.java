package app.core;

/**
 * The weekly objectives screen's completion bar.
 */
public interface WeeklyObjectivesView {

    void log(int completed, int total, String weekEnd);
}
