package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetFilterItem {

    private SbcSetFilter t;

    private SbcSetFilter set;
    private SetInfo info;
    private SetItem setItem;

    public SetFilterItem(SbcSetFilter t) {
        this.t = t;
    }
}
