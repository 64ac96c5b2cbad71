package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadListEntry {

    private SquadSummary squad;
}
