package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The comment editor sent a reply (its parts) for the comment row whose controller's hash code is
 * ownerId.
 */
@Getter
@AllArgsConstructor
public class ReplyDraftEvent {
    private int ownerId;
    private List<CommentPart> items;
}
