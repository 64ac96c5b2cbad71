/*
 * Callback contract for a card result, a refresh request, or closing.
 */
package app.core;

public interface ScreenListener {
    void onResult(EvolutionCardJson card);

    void onRefresh();

    void onClose();
}
