package core;

import com.renvevan.R;

import app.core.ChemStyle;
import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * A chem style as a plain name row of a style list; selected marks the picked one.
 */
@Getter
@AllArgsConstructor
public class ChemStyleSimpleItem implements Countable {

    private ChemStyle chemStyle;
    @Setter
    private boolean selected;

    @Override
    public int getCount() {
        return R.layout.item_chem_style_simple;
    }
}
