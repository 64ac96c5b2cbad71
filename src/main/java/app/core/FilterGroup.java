package app.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A set of filters as one entry of the filter history or of the saved filters: the filters, the
 * version (year) they were searched in, and for saved sets their name and category. An entry
 * without a name is a recent search, which is applied to the main screen when picked again.
 */
@Getter
@Setter
public class FilterGroup {

    private String name;
    private String category;
    private String year;
    private Date date;
    private List<FilterParam> filters;

    public FilterGroup(List<? extends FilterParam> filters) {
        this.filters = filters != null ? new ArrayList<>(filters) : null;
    }

    public FilterGroup(String year, List<? extends FilterParam> filters) {
        this(filters);
        this.year = year;
    }

    public FilterGroup(String name, String category, List<? extends FilterParam> filters) {
        this(filters);
        this.name = name;
        this.category = category;
    }

    /**
     * The version (year) the filters were searched in.
     */
    public String getVersion() {
        return year;
    }

    public List<FilterParam> getParams() {
        return filters;
    }

    public boolean shouldApplyToActivity() {
        return name == null;
    }
}
