package common;

/**
 * Posted on the event bus; carries no data.
 */
public class ResetChemistryEvent {
}
