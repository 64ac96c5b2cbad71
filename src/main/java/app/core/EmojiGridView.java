package app.core;

import java.util.List;

/**
 * A grid of emojis: one category of the emoji pickers, or the search results.
 */
public interface EmojiGridView {

    void setEmojis(List<? extends Countable> items);
}
