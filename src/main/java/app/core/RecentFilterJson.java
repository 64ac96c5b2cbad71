/*
 * Lombok value class for a saved filter group: a timestamp, a year, a name, a category and a list
 * of TypedItemHolder filters. The three-argument constructor leaves timeStamp and year null, and
 * getHolders returns the same list that getFilters does.
 */
package app.core;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class RecentFilterJson {
    private Date timeStamp;
    private String year;
    private List<TypedItemHolder> filters;
    private String name;
    private String category;

    /** A recent filter group as stored: its name, category and wrapped parameters. */
    public RecentFilterJson(String name, String category, List<TypedItemHolder> holders) {
        this.name = name;
        this.category = category;
        this.filters = holders;
    }

    public List<TypedItemHolder> getHolders() {
        return filters;
    }
}
