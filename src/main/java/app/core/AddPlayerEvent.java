package app.core;

import com.renvevan.common.add_player.AddPlayerDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the add-player search dialog: type is the code of the screen it is opened from, year
 * the database searched, and listener gets the player picked.
 */
@Getter
@AllArgsConstructor
public class AddPlayerEvent {
    private int type;
    private String year;
    private AddPlayerDialog.OnPlayerSelectedListener listener;
}
