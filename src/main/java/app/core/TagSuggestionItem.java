package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TagSuggestionItem {

    private Tag2 tag;
    private boolean activated;
    private String query;

    public TagSuggestionItem(Tag2 tag, String query, boolean activated) {
        this.tag = tag;
        this.query = query;
        this.activated = activated;
    }
}
