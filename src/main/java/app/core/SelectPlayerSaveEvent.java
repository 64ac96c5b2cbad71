package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player was picked for a squad slot, so the picking dialog can close.
 */
@AllArgsConstructor
@Getter
public class SelectPlayerSaveEvent {

    private SearchPlayer player;
}
