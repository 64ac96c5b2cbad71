package x;

import com.renvevan.model.not_obfuscated.Squad;

import lombok.Getter;
import lombok.Setter;

/**
 * One arrangement a best-chemistry analysis found: the chemistry it reaches, how many players
 * change position for it, how many end up off chemistry, and the squad so arranged.
 */
@Getter
@Setter
public class ChemistryOption {

    private int chemistry;
    private int positionChanges;
    private int offChem;
    private Squad squad;
}
