package app.core;

/**
 * A chemistry row of the chemistry dialog; it shows like a row of the builder's chemistry panel.
 */
public class ChemistryItem extends ChemistryPanelItem {

    public ChemistryItem(ColorCounts colorCounts) {
        super(colorCounts);
    }
}
