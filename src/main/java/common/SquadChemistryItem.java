package common;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadChemistryItem {

    private boolean selected;
    private String squad;
    private boolean horizontalMode;
}
