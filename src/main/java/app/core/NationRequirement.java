package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NationRequirement {

    private boolean flagged;
    private String sbcId;
}
