package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Names the filter kind the user opened, for analytics.
 */
@Getter
@AllArgsConstructor
public class FilterAnalyticsEvent {
    private String filterName;
}
