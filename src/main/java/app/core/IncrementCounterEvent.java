package app.core;

/**
 * Asks for the sticky tab counter (CounterEvent) to go up by one.
 */
public class IncrementCounterEvent {}
