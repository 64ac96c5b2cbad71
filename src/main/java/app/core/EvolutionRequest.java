package app.core;

/**
 * The evolution request a PlayerActionListener is handed on its primary event.
 */
public class EvolutionRequest {
}
