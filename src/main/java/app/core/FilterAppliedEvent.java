package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The filters to apply to the player search, with the results page to load.
 */
@AllArgsConstructor
@Getter
public class FilterAppliedEvent {
    private List<FilterParam> filters;
    private int page;
}
