package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A consumable of the consumables market list: its prices, and the list type it belongs to
 * (865 chem styles, which show their icon and open the chem style).
 */
@Getter
public class ConsumablesItem implements Countable {

    private ConsumablesDataResponse data;

    private int type;

    @Override
    public int getCount() {
        return R.layout.item_consumables_new;
    }

    public ConsumablesItem(ConsumablesDataResponse data, int type) {
        this.data = data;
        this.type = type;
    }
}
