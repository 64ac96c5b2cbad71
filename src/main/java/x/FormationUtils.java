package x;

import app.core.ChemistryHelper;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

/**
 * Formation and position labels; the shared helpers come from ViewUtils3.
 */
public class FormationUtils extends ViewUtils3 {

    /** The label drawn under a card's chemistry value. */
    public static final String CHEM_LABEL = "CHEM";

    protected FormationUtils() {
    }

    public static String getChemLabel() {
        return CHEM_LABEL;
    }

    /** A formation as the current year names it: "4231" or "4-2-3-1" gives "4-2-3-1". */
    public static String getFormationName(String formation) {
        return formation == null ? "" : resolveFormationName(formation, RenvevanUrls.getVersion());
    }

    public static String formatFormation(String formation) {
        return getFormationName(formation);
    }

    /** A formation name for display (hides ViewUtils3.formatName, which only trims). */
    public static String formatName(String formation) {
        return getFormationName(formation);
    }

    /** A position in the app language. */
    public static String formatPosition(String position) {
        return position == null ? "" : ChemistryHelper.localizePosition(position);
    }
}
