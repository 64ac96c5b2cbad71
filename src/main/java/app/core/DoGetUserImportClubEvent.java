package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for one page of the imported club's tradepile, with its filters as a JSON object.
 */
@Getter
@AllArgsConstructor
public class DoGetUserImportClubEvent {
    private String year;
    private String platform;
    private int page;
    private String filter;
}
