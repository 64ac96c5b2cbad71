package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One row of the three-player comparison's RPP tab: a position (or a position's role) and each
 * player's rating there; null where a player has none.
 */
@Getter
@AllArgsConstructor
public class RppData {

    private String title;
    private Integer value1;
    private Integer value2;
    private Integer value3;
}
