/*
 * Wraps one challenge for the list adapter; getCount returns the row's layout resource, not a
 * count.
 */
package common;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One row of the challenge filter list.
 */
@Getter
@AllArgsConstructor
public class ChallengeFilterEntry implements Countable {
    private ChallengeFilterData data;

    @Override
    public int getCount() {
        return R.layout.item_challenge_filter;
    }
}
