package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadObjective {

    private String title;
    private String playerData;
}
