package app.core;

/**
 * Asks the shown screen to reload its data.
 */
public class ScreenRefreshEvent {}
