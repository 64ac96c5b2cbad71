package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcSolverItem {

    private boolean completed;
    private SbcItemInfo item;
    private String rating;
    private String listener;
}
