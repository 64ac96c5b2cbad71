/*
 * A filter list row that wraps one nation model and uses the nation chooser layout; Lombok
 * equality ignores superclass state.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class GenericListItemFilterNation extends BaseFilterItem {

    private CountryFilterModel nation;

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_nation;
    }
}
