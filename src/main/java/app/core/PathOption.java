package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PathOption {

    private String name;
    private String card;
    private String upgrades;
    private String cardLevel;
}
