package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The player picked for the generations pitch card, kept as a component.
 */
@AllArgsConstructor
@Getter
public class SelectedPlayerEvent {

    private SearchPlayer player;
}
