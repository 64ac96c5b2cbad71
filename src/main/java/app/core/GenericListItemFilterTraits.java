/*
 * List row wrapping a Trait; getCount returns the layout resource id of the trait chooser row, not
 * a count.
 */
package app.core;

import com.renvevan.R;
import core.Trait;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemFilterTraits implements Countable {
    private Trait trait;

    @Override
    public int getCount() {
        return R.layout.item_filter_chooser_traits;
    }
}
