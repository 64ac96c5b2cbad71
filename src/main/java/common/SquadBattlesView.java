package common;

import java.util.List;

import x.ChemistryItem;

/**
 * The Squad Battles screen as its presenter drives it: the rows of the section shown and when the
 * competition updates.
 */
public interface SquadBattlesView {

    void showSquads(List<ChemistryItem> items);

    void showNextUpdate(String time);

    void showLastUpdate(String time);
}
