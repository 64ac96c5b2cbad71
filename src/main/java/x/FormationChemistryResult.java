/*
 * A formation, its chemistry value as text and a list of chemistry options.
 */
package x;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormationChemistryResult {

    private List<ChemistryOption> options;
    private String formation;
    private String chemistry;
}
