package app.core;

/**
 * Asks the evolution screens to reload their lists.
 */
public class RefreshEvolutionsEvent {
}
