/*
 * Pairs a SearchPlayer with an int position, both fixed in the constructor; Lombok generates the
 * getters, equality, hash code and toString from both fields.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DeleteWatchedPlayerEvent {

    private SearchPlayer searchPlayer;

    private int position;

    public DeleteWatchedPlayerEvent(SearchPlayer searchPlayer, int position) {
        this.searchPlayer = searchPlayer;
        this.position = position;
    }
}
