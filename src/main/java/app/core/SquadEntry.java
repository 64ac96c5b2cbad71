/*
 * Plain Lombok data holder: a link key plus primary and secondary position lists, both untyped.
 */
package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadEntry {

    private String linkKey;
    private List<Object> primaryPositions;
    private List<Object> secondaryPositions;
}
