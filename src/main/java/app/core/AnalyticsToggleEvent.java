package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Turns analytics tracking on or off; the no-argument form turns it on.
 */
@Getter
@AllArgsConstructor
public class AnalyticsToggleEvent {
    private boolean enabled;

    public AnalyticsToggleEvent() {
        this(true);
    }
}
