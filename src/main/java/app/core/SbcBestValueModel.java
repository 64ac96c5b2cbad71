package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the SBC best value list: one challenge with its set, price and reward value.
 */
@Getter
@Setter
public class SbcBestValueModel implements Countable {

    private SbcChallengeData challenge;

    public SbcBestValueModel(SbcChallengeData challenge) {
        this.challenge = challenge;
    }

    /**
     * The challenge the row stands for; the best value dialog is opened for it.
     */
    public SbcChallengeData getCategory() {
        return challenge;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_best_value;
    }
}
