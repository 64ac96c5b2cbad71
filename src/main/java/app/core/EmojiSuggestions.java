package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji shortnames suggested for the fragment being typed in the attached field. The list is
 * dropped when the screen pauses and when the controller lets go of the field.
 */
public class EmojiSuggestions {

    private final List<String> suggestions = new ArrayList<>();

    public void onPause() {
        suggestions.clear();
    }

    public void release() {
        suggestions.clear();
    }
}
