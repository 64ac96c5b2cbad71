package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A saved compare set as a row of the load list.
 */
@Getter
public class CompareLoadItem implements Countable {

    private CompareSet compareSet;

    @Override
    public int getCount() {
        return R.layout.item_compare_load;
    }

    public CompareLoadItem(CompareSet compareSet) {
        this.compareSet = compareSet;
    }
}
