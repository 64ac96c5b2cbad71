package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PackFilterItem {

    private SbcPackFilter t;

    private SbcPackFilter pack;
    private PackInfo info;

    public PackFilterItem(SbcPackFilter t) {
        this.t = t;
    }
}
