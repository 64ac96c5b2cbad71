package common;

import java.util.List;

import x.ChemistryItem;

/**
 * The price range dates dialog.
 */
public interface PriceRangesDatesView {

    void setDates(List<ChemistryItem> dates);

    void resetSearch(boolean updateText);

    void dismiss();
}
