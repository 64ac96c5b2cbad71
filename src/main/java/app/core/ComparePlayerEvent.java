package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player picked to be compared, for the compare screen that asked for one.
 */
@Getter
@AllArgsConstructor
public class ComparePlayerEvent {
    private SearchPlayer player;
}
