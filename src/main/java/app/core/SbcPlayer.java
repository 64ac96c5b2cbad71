/*
 * Wraps one SearchPlayer, read and replaced through Lombok accessors.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcPlayer {

    private SearchPlayer player;
}
