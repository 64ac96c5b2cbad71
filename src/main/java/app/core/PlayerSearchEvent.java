package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player name search, with the results page to load.
 */
@AllArgsConstructor
@Getter
public class PlayerSearchEvent {

    private String query;
    private int page;
}
