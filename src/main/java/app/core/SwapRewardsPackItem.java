/*
 * List item pairing a swap pack with a last-item flag; unlike the pack, the flag can be changed
 * after construction. getCount returns the item's layout resource id.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class SwapRewardsPackItem implements Countable {

    private SwapPack pack;
    @Setter
    private boolean isLastItem;

    @Override
    public int getCount() {
        return R.layout.item_swap_rewards_pack;
    }

    @Override
    public String toString() {
        return "GenericListItemSwapRewardsPack(pack=" + getPack() + ", isLastItem=" + isLastItem() + ")";
    }
}
