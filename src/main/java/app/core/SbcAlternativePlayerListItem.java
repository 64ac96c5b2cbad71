/*
 * List row holding one SbcPlayer. Lombok provides the getter and value equality on that field, and
 * getCount returns the row's layout resource id.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Model for alternative player item
 */
@Getter
@EqualsAndHashCode
public class SbcAlternativePlayerListItem implements Countable {
    private SbcPlayer alternativePlayer;

    @Override
    public int getCount() {
        return R.layout.item_sbc_alternative_player;
    }

    @Override
    public String toString() {
        return "GenericListItemSbcAlternative(alternativePlayer=" + getAlternativePlayer() + ")";
    }
}
