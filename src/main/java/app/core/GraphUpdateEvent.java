package app.core;

/**
 * Tells the graphs that their price data changed.
 */
public class GraphUpdateEvent {}
