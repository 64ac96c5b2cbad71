package app.core;

import java.util.List;

/**
 * A topic comment that could not be sent: the editor is opened again with its parts and the
 * error text, as for any comment draft.
 */
public class CommentSendErrorEvent extends ReopenCommentEvent {

    public CommentSendErrorEvent(List<CommentPart> items, String text) {
        super(items, text);
    }
}
