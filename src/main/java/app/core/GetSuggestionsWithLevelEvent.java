package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A suggestion request narrowed to one level, kept by the search presenter until filters replace it.
 */
@AllArgsConstructor
@Getter
public class GetSuggestionsWithLevelEvent {
    private String query;
    private String level;
    private int page;
}
