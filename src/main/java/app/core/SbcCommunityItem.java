package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the SBC community solutions: one solution squad of a challenge.
 */
@Getter
@Setter
public class SbcCommunityItem implements Countable {

    private PlayerCardRecord record;

    public SbcCommunityItem(PlayerCardRecord record) {
        this.record = record;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_community;
    }
}
