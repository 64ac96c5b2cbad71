package app.core;

import lombok.Getter;

/**
 * The SBC analyser's limits from the remote settings: the credits a run needs at least and the
 * runs allowed per day. A missing one keeps the stored value.
 */
@Getter
public class SbcAnalyzeLimits {
    private Integer minCredits;
    private Integer dailyLimit;
}
