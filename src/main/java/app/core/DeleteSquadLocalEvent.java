package app.core;

import com.renvevan.model.not_obfuscated.SquadType;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user confirmed deleting this squad of the builder's list; item is its row.
 */
@Getter
@AllArgsConstructor
public class DeleteSquadLocalEvent {
    private String squadId;
    private int item;
    private SquadType squadType;
}
