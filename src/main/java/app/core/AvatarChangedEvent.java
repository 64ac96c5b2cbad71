package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when the user's avatar (and its background) changed.
 */
@Getter
@AllArgsConstructor
public class AvatarChangedEvent {
    private String avatar;
    private String avatarBackground;
}
