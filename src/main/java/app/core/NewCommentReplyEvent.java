package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the comment editor as a reply: to the presenter with presenterHash, replying to
 * userName at nesting level, in a top thread or not, on a page of the given year.
 */
@Getter
@AllArgsConstructor
public class NewCommentReplyEvent {
    private int presenterHash;
    private String userName;
    private int level;
    private boolean topThread;
    private String year;
}
