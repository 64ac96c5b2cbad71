package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The filters of a list changed: items are the filters now applied, or filter the one just
 * picked in a filter dialog. Either may be null.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class FilterChangedEvent {
    private List<FilterParam> items;
    private FilterParam filter;

    public FilterChangedEvent(List<FilterParam> items) {
        this(items, null);
    }
}
