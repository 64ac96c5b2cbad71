package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * An analytics action under a category; the one-argument form has only the action.
 */
@Getter
@AllArgsConstructor
public class AnalyticsEvent {
    private String category;
    private String action;

    public AnalyticsEvent(String action) {
        this(null, action);
    }
}
