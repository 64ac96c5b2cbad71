/*
 * Carries a list of watched players; @Data generates the accessor, constructor and equality.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import lombok.Data;

@Data
public class WatchedPlayersReturnedForHomeEvent {

    private final List<SearchPlayer> items;

}
