/*
 * List item that wraps a position string, with Lombok-generated constructor, getters, equality and
 * toString; getCount returns its row layout resource.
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
public class GenericListItemFilterPosition implements Countable {

    private String position;

    @Override
    public int getCount() {
        return R.layout.item_filter_cheapest_position;
    }
}
