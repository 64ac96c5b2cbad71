package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user's follow state of a community hub changed (followed true, unfollowed false).
 */
@Getter
@AllArgsConstructor
public class FollowStateEvent {
    private boolean followed;
}
