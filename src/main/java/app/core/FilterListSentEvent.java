package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The applied filters, handed to the screen the filter drawer searches for.
 */
@AllArgsConstructor
@Getter
public class FilterListSentEvent {
    private List<FilterParam> filters;
}
