/*
 * Carries a chemistry range request: a type, a lower and an upper bound, and the listener that
 * hears the chosen range. Its values are fixed at construction, and its getters return them under
 * other names.
 */
package app.core;

import com.renvevan.mvp.my_squadlist.dialogs.MySquadsChemistryDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class MySquadsChemistryEvent {

    private final int type;
    private final int minValue;
    private final int maxValue;
    private final MySquadsChemistryDialog.ChemistryRangeListener listener;

    public MySquadsChemistryEvent(int type, int minValue, int maxValue, MySquadsChemistryDialog.ChemistryRangeListener listener) {
        this.type = type;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.listener = listener;
    }

    /**
     * Returns the int type, not a title string.
     */
    public int getTitle() {
        return type;
    }

    /**
     * Returns minValue, the lower bound of the range.
     */
    public int getItems() {
        return minValue;
    }

    /**
     * Returns maxValue, the upper bound of the range.
     */
    public int getSelected() {
        return maxValue;
    }

    public MySquadsChemistryDialog.ChemistryRangeListener getListener() {
        return listener;
    }
}
