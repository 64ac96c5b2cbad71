package app.core;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * One emoji category (pack) of emojis.json: its name and its emojis in file order.
 */
@Getter
@Setter
@AllArgsConstructor
public class EmojiCategory {

    private String category;
    private List<PlayerSearchItem> emojis;

    /** The category's emojis, as the pickers list them. */
    public List<PlayerSearchItem> getItems() {
        return emojis;
    }

    /** The category's name, shown as its tab title. */
    public String getTitle() {
        return category;
    }
}
