package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A trading preset: its shown name and the id sent as the top players filter value.
 */
@AllArgsConstructor
@Getter
public class TopPlayersSource {
    private String name;
    private String id;
}
