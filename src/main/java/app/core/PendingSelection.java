/*
 * Mutable pair of a value and a selection string; both start null.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PendingSelection {

    private String value;
    private String selection;
}
