package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A chemistry style was picked or cleared on the pitch; enabled when one is applied.
 */
@Getter
@AllArgsConstructor
public class ChemStyleChangedEvent {
    private boolean enabled;
}
