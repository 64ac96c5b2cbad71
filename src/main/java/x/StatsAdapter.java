package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StatsAdapter {

    private Object chemEventListener;

    private int itemCount;
    private List<StatRow> items;

    public StatsAdapter(Object chemEventListener) {
        this.chemEventListener = chemEventListener;
    }
}
