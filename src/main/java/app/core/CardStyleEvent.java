package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Switches the pitch cards between the small and the full (chemistry style) card.
 */
@Getter
@AllArgsConstructor
public class CardStyleEvent {
    private boolean useChemStyle;

    /**
     * The same switch, as the generations pitch reads it.
     */
    public boolean isEnabled() {
        return useChemStyle;
    }
}
