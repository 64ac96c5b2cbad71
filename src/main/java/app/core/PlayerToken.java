/*
 * Pairs a reward type with a reward id, both strings, through Lombok accessors.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerToken {

    private String rewardType;
    private String rewardId;
}
