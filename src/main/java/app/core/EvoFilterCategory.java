package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * One category of the evolution builder's category filter: its id, name and how many
 * evolutions it holds (count).
 */
@Getter
@AllArgsConstructor
public class EvoFilterCategory {

    private final String id;
    private final String name;
    private final String count;
    @Setter
    private boolean selected;
}
