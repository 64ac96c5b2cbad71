/*
 * A loaded product row holding price info, a currency and the search filter presenter that handles
 * its clicks.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerListItemAdapterItem implements Countable {

    private StorePriceInfo player;
    private SearchFilterPresenter value2;

    private StorePriceInfo storePriceInfo;
    private SearchFilterPresenter clickHandler;
    private String currency;

    /**
     * Each argument is stored in two fields, player with storePriceInfo and value2 with
     * clickHandler, so both getters give the same object until a setter changes only one of them.
     */
    public PlayerListItemAdapterItem(StorePriceInfo player, String currency, SearchFilterPresenter value2) {
        this.player = player;
        this.storePriceInfo = player;
        this.currency = currency;
        this.value2 = value2;
        this.clickHandler = value2;
    }

    @Override
    public int getCount() {
        return R.layout.item_loaded_product;
    }
}
