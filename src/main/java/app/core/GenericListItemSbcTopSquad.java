/*
 * List row model wrapping one squad. getCount returns the layout resource id used to draw the row,
 * not a count.
 */
package app.core;

import app.SbcSquad;
import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class GenericListItemSbcTopSquad implements Countable {

    private SbcSquad topSquad;

    @Override
    public int getCount() {
        return R.layout.item_sbc_top_squad;
    }
}
