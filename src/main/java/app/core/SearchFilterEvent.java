package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The filter fields of a player search, posted when a search starts.
 */
@AllArgsConstructor
@Getter
public class SearchFilterEvent {
    private String searchFilter;
    private String nation;
    private String league;
    private String club;
    private String position;
    private String sortOrder;
    private String year;
    private int page;
}
