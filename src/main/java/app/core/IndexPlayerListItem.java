/*
 * List row wrapping one ImageSource2. getCount returns the item_index_player layout id, and Lombok
 * generates the constructor, getter, equals and hashCode.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class IndexPlayerListItem implements Countable {

    private ImageSource2 indexPlayer;

    @Override
    public int getCount() {
        return R.layout.item_index_player;
    }

    @Override
    public String toString() {
        return "GenericListItemIndexPlayer(indexPlayer=" + getIndexPlayer() + ")";
    }
}
