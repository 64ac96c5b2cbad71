package core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvevan.R;

import app.core.Countable;
import app.core.SwapPlayerCard;
import lombok.Getter;
import lombok.Setter;

/**
 * A row of the swap deals list: the deal's card, and whether it is the list's last row.
 */
@Getter
@Setter
public class SwapDealsItem implements Countable {

    @SerializedName("card")
    @Expose
    private SwapPlayerCard playerCard;

    private transient boolean lastItem;

    @Override
    public int getCount() {
        return R.layout.item_swap_dial_player;
    }
}
