package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks to open the comments of an item: type of the item (1 player, 4 squad, 6 SBC, 14 evolution), its id, a title and the year.
 */
@Getter
@AllArgsConstructor
public class CommentDialogEvent {
    private int type;
    private String itemId;
    private String title;
    private String year;
}
