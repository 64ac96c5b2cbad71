package core;

import com.renvevan.R;

import app.core.Countable;

/**
 * The "no chem style" entry of the chem style lists: picking it takes the style off.
 */
public class ChemStyleResetItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_chem_style_reset;
    }
}
