package x;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The best-chemistry analysis of one squad: its best chemistry and, per formation tried, the
 * arrangements found.
 */
@Getter
@Setter
@AllArgsConstructor
public class ChemistryResult {

    private String squadId;
    private int chemistry;
    private ArrayList<FormationChemistryResult> players;
}
