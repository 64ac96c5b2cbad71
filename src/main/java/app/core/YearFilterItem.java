package app.core;

import com.renvevan.common.filter_drawers.year.FilterYearDialog;

/**
 * Filter option that holds an optional year, a selection listener and an enabled flag.
 */
public class YearFilterItem {
    private Integer year;
    private FilterYearDialog.OnYearSelectedListener yearOption;
    private boolean enabled;

    {
        // The initializer runs before each constructor body. With the two-argument constructor,
        // year stays null, so getYear returns null for that option.
        year = null;
    }

    public YearFilterItem(boolean enabled, FilterYearDialog.OnYearSelectedListener yearOption) {
        this.enabled = enabled;
        this.yearOption = yearOption;
    }

    public YearFilterItem(boolean enabled, Integer year, FilterYearDialog.OnYearSelectedListener yearOption) {
        this.enabled = enabled;
        this.year = year;
        this.yearOption = yearOption;
    }

    public FilterYearDialog.OnYearSelectedListener getYearOption() {
        return yearOption;
    }

    public Integer getYear() {
        return year;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
