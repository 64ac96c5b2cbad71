package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * The server's answer to an action on a saved item (deleting a squad): whether it succeeded.
 */
@Getter
@Setter
public class ActionResult {

    private boolean success;
}
