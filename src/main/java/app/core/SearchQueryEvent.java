package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The text typed into a list's search box.
 */
@Getter
@AllArgsConstructor
public class SearchQueryEvent {
    private String query;
}
