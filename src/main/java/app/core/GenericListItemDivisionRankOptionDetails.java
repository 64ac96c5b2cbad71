/*
 * List row wrapping a Reward; getCount returns the layout resource id for the rank option details
 * row, not a count.
 */
package app.core;

import com.renvevan.R;
import core.Reward;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class GenericListItemDivisionRankOptionDetails implements Countable {
    private Reward details;

    @Override
    public int getCount() {
        return R.layout.item_division_rank_option_details;
    }
}
