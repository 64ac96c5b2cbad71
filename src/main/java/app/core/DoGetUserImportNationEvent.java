package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for one page of the imported club's player performance, sorted and filtered.
 */
@Getter
@AllArgsConstructor
public class DoGetUserImportNationEvent {
    private String year;
    private String platform;
    private int page;
    private String sort;
    private String order;
    private String filter;
}
