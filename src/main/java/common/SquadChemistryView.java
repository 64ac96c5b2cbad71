package common;

/**
 * The chemistry range popup, as its presenter drives it.
 */
public interface SquadChemistryView {

    void closeView();
}
