/*
 * List item wrapping a player role; getCount returns the layout resource for the card-creator role
 * row.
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
public class GenericListCardCreatorRoleItem implements Countable {

    private PlayerRole role;

    @Override
    public int getCount() {
        return R.layout.item_card_creator_role;
    }
}
