package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ThunderstruckBadge {

    private String name;
    private String icon;
    private boolean completed;
    private String description;
}
