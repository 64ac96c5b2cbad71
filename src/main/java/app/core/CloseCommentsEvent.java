package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The reply editor of the comment row whose controller's hash code is ownerId closed.
 */
@Getter
@AllArgsConstructor
public class CloseCommentsEvent {
    private int ownerId;
}
