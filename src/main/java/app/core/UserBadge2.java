package app.core;

import lombok.Getter;

/**
 * A badge shown beside a user's name: its kind and its icon.
 */
@Getter
public class UserBadge2 {

    @jpb("type")
    @r24
    private String type;

    @jpb("iconUrl")
    @r24
    private String iconUrl;
}
