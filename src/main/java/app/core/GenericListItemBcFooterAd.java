/*
 * List item holding a counter source and a loop position; getCount returns the footer ad layout
 * resource. Lombok adds getters for both fields and derives equals, hashCode and toString from
 * them.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GenericListItemBcFooterAd implements Countable {

    @Getter
    private CounterSource response;

    @Getter
    private int currentLoopPosition;

    public GenericListItemBcFooterAd(CounterSource response, int currentLoopPosition) {
        this.response = response;
        this.currentLoopPosition = currentLoopPosition;
    }

    @Override
    public int getCount() {
        return R.layout.item_bc_footer_ad;
    }
}
