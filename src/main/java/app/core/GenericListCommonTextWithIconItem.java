/*
 * List item wrapping a card event, whose getCount returns a layout resource id rather than a
 * count.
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
public class GenericListCommonTextWithIconItem implements Countable {
    private CardEvent model;

    @Override
    public int getCount() {
        // Radio models use the radio variant of the text-with-icon layout; all others use the
        // plain one.
        if (model.isRadio())
            return R.layout.item_text_with_icon_radio;
        return R.layout.item_text_with_icon;
    }
}
