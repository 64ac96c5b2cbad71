/*
 * List row wrapping one PinnedEntry; getCount returns the watched-squad layout resource, Lombok
 * adds constructor, getter, equals and hashCode, and toString is written by hand.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class WatchedSquadItem implements Countable {

    private PinnedEntry watchedSquadRecord;

    @Override
    public int getCount() {
        return R.layout.item_watched_squad;
    }

    @Override
    public String toString() {
        return "GenericListItemWatchedSquad(watchedSquadRecord=" + getWatchedSquadRecord() + ")";
    }
}
