package core;

import com.renvevan.R;

import app.core.Countable;

/**
 * The card versions row of the filters list, for one version (year).
 */
public class FilterCardVersionsListItem implements Countable {

    private String year;

    public FilterCardVersionsListItem(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_card_versions;
    }
}
