package core;

/**
 * The maintenance screen as its presenter sees it: the presenter only keeps it attached while
 * the screen's view exists.
 */
public interface MaintenanceView {
}
