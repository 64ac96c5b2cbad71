package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The squad on the builder got this name.
 */
@Getter
@AllArgsConstructor
public class SquadNameEvent {
    private String name;
}
