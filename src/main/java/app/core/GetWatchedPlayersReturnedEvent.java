/*
 * Event carrying a list of watched players; Lombok @Data generates the getter, constructor and
 * equality, and toString is written by hand.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import lombok.Data;

@Data
public class GetWatchedPlayersReturnedEvent {
    private final List<SearchPlayer> items;

    @Override
    public String toString() {
        return "GetWatchedPlayersReturnedEvent(items=" + getItems() + ")";
    }
}
