package x;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the three-player comparison's PGP tab.
 */
@Getter
@AllArgsConstructor
public class ComparisonThreePgpItem implements Countable {

    private ComparisonThreePgpData data;

    @Override
    public int getCount() {
        return R.layout.item_comparison_three_pgp;
    }
}
