package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceTable {

    private List<Object> versions;
    private List<Object> players;
    private List<SquadSummary> paths;
    private List<Object> entries;
}
