package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The comment editor sent a new comment (its parts) for the presenter whose hash code is
 * requestId.
 */
@Getter
@AllArgsConstructor
public class CommentSubmitEvent {
    private List<CommentPart> comments;
    private int requestId;

    public int getSourceId() {
        return requestId;
    }

    public List<CommentPart> getReplies() {
        return comments;
    }
}
