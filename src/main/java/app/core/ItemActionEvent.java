package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the actions menu of a player; position is the code of the screen it was opened from,
 * which decides the rows, and listener (may be null) hears what was done.
 */
@Getter
@AllArgsConstructor
public class ItemActionEvent {
    private SearchPlayer player;
    private int position;
    private PlayerActionDialog.PlayerActionListener listener;
}
