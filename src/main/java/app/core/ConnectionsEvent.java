package app.core;

import android.util.Pair;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The chemistry links between the pitch slots of the squad: which slots link, the link
 * strength of each pair and the centre of each card, for the connections view.
 */
@Getter
@AllArgsConstructor
public class ConnectionsEvent {
    private boolean[][] adjacency;
    private ChemistryLink[][] links;
    private List<Pair<Integer, Integer>> centers;
}
