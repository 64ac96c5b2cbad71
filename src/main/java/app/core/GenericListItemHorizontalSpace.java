/*
 * Row model for a horizontal spacer: it holds a width in dp and returns its layout resource from
 * getCount, while Lombok supplies the rest.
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
public class GenericListItemHorizontalSpace implements Countable {

    private int widthDp;

    @Override
    public int getCount() {
        return R.layout.item_horizontal_space;
    }
}
