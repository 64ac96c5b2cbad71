package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The squad player whose chemistry is about to be edited (sticky), with the same flags as a
 * player selection: whether the pick replaces the slot's player and whether the panel shows.
 */
@Getter
@AllArgsConstructor
public class ChemistryPlayerEvent {
    private SearchPlayer player;
    private boolean replace;
    private boolean showPanel;
}
