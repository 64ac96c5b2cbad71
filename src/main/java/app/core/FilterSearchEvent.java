package app.core;


import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A name typed into the players list search, for a version.
 */
@Getter
@AllArgsConstructor
public class FilterSearchEvent {
    private String filterName;
    private String year;
}
