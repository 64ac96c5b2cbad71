package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player name search within one year.
 */
@AllArgsConstructor
@Getter
public class SearchRequestEvent {
    private String name;
    private String year;
}
