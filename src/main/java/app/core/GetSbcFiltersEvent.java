package app.core;

/**
 * Asks for the SBC filter lists (sets, packs, coins) that the import analyzer offers; answered by
 * SbcFiltersReturnedEvent.
 */
public class GetSbcFiltersEvent {
}
