/*
 * List item wrapping one PlayerDataResponse; getCount returns the import performance player row
 * layout id. Lombok generates equals, hashCode and toString from the field.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemImportPerformancePlayer implements Countable {

    private PlayerDataResponse importPerformancePlayer;

    @Override
    public int getCount() {
        return R.layout.item_import_performance_player;
    }

}
