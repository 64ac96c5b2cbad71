package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A badge shown beside a user's name: its kind and its icon.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class UserBadge2 {

    @jpb("type")
    @r24
    private String type;

    @jpb("iconUrl")
    @r24
    private String iconUrl;
}
