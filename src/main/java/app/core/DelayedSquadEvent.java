package app.core;

import com.renvevan.model.not_obfuscated.SquadType;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Sent a second after a new squad of this type was saved.
 */
@Getter
@AllArgsConstructor
public class DelayedSquadEvent {
    private SquadType squadType;
}
