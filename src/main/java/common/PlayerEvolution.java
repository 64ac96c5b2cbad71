package common;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerEvolution {

    private String name;
    private String playerId;
    private String resourceId;
}
