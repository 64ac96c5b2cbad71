package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A new player name search; its handler restarts the results at page 1.
 */
@AllArgsConstructor
@Getter
public class SearchEvent {
    private String text;
}
