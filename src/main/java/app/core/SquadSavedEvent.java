package app.core;

import com.renvevan.model.not_obfuscated.SquadType;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The result of saving a squad: success, the saved squad's id and its type.
 */
@Getter
@AllArgsConstructor
public class SquadSavedEvent {
    private boolean success;
    private String id;
    private SquadType type;

    public SquadSavedEvent(boolean success, String id) {
        this(success, id, null);
    }
}
