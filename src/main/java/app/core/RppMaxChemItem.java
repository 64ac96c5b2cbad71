package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A chem style in the row of an RPP max position: one that reaches the position's best rating.
 */
@Getter
@Setter
public class RppMaxChemItem implements Countable {

    private ChemStyle item;

    public RppMaxChemItem(ChemStyle item) {
        this.item = item;
    }

    public ChemStyle getChemStyle() {
        return item;
    }

    @Override
    public int getCount() {
        return R.layout.item_rpp_max_chem;
    }
}
