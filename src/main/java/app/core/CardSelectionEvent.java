package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The card selected on the pitch (null when the selection is cleared) and whether cards show in
 * full.
 */
@Getter
@AllArgsConstructor
public class CardSelectionEvent {
    private SearchPlayer player;
    private boolean fullCard;
}
