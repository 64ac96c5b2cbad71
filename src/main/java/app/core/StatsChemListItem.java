package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatsChemListItem {

    private boolean topMarginShown;
    private boolean highlighted;
    private String name;
    private int statValue;
    private Integer value;
    private boolean square;
    private int statId;
    private String statName;
    private Integer diff;
    private boolean active;
    private boolean progressHidden;
}
