package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How many tokens can be earned a week and in total; null where there is no limit.
 */
@Getter
@AllArgsConstructor
public class TokenEarnLimits {
    private Integer weeklyLimit;
    private Integer totalLimit;
}
