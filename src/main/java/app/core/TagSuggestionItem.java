/*
 * Pairs a tag suggestion with the query that produced it and an activated flag, and Lombok adds
 * getters and setters for all three. The constructor takes the query before the activated flag.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TagSuggestionItem {

    private TagSuggestion tag;
    private boolean activated;
    private String query;

    public TagSuggestionItem(TagSuggestion tag, String query, boolean activated) {
        this.tag = tag;
        this.query = query;
        this.activated = activated;
    }
}
