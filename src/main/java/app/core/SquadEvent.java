package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A squad menu action on the shown squad.
 */
@Getter
@AllArgsConstructor
public class SquadEvent {
    private boolean save;
    private boolean share;
    private boolean delete;
    private int type;
}
