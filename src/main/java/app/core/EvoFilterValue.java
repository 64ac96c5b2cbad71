package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A picked evolution of the evolution filter: its id and name.
 */
@Getter
@AllArgsConstructor
public class EvoFilterValue {

    private final String id;
    private final String name;
}
