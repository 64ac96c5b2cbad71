package app.core;

import com.renvevan.model.not_obfuscated.Squad;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The squad on the pitch was redrawn.
 */
@Getter
@AllArgsConstructor
public class SquadRefreshEvent {
    private Squad squad;
}
