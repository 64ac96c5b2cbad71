package app.core;

import java.util.List;

/**
 * The player chemistry popup as its presenter (ChemistryLabelHelper) drives it: the card and the
 * chemistry picked give the chem styles it is shown, as one list or split by acceleration type.
 */
public interface ChemistryDialogView {

    Integer getPlayerChemistry();

    String getAccelerateType();

    String getChemistryLabel();

    String getYear();

    String getCardId();

    /**
     * The chem styles of a card from before the new chemistry (seek bars).
     */
    void showChemStyles(List<Countable> styles);

    /**
     * The chem styles as one list in a new chemistry year.
     */
    void showChemStylesAccelerate(List<Countable> styles);

    void resetChemStyleHeight();

    /**
     * The styles split into lengthy, explosive and controlled (year 23), plus an empty slot.
     */
    void showAccelerateLists(List<Countable>[] lists);

    /**
     * The styles split into the seven acceleration types (year 24 on), plus an empty slot.
     */
    void showAccelerateListsDetailed(List<Countable>[] lists);
}
