package app.core;

import java.util.List;
import lombok.Getter;

/**
 * Which positions of a formation are linked for chemistry, as read from formation_connections.json.
 */
@Getter
public class FormationConnection {

    @JsonName("formation")
    private String formation;

    @JsonName("connections")
    private List<SingleFormationConnection> connections;
}
