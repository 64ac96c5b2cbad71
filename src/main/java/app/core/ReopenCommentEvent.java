package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks to open the comment editor again with the draft that failed to send (its parts) and the
 * error text to show.
 */
@Getter
@AllArgsConstructor
public class ReopenCommentEvent {
    private List<CommentPart> items;
    private String text;
}
