package core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvevan.R;

import app.core.Countable;
import app.core.SwapRewardPlayer;
import lombok.Getter;
import lombok.Setter;

/**
 * A row of the swap rewards players: the reward's card, and whether it is the list's last row.
 */
@Getter
@Setter
public class SwapRewardsItem implements Countable {

    @SerializedName("card")
    @Expose
    private SwapRewardPlayer card;

    private transient boolean lastItem;

    @Override
    public int getCount() {
        return R.layout.item_swap_rewards_player;
    }
}
