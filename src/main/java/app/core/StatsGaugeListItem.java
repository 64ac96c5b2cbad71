package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatsGaugeListItem {

    private Object value0;
    private Object value1;
    private Object value2;
    private int value3;

    private boolean topMarginShown;
    private boolean highlighted;

    public StatsGaugeListItem(Object value0, Object value1, Object value2, int value3) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }
}
