package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionRequirement {

    private boolean flagged;
    private String groupId;
}
