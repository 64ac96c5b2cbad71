package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class FavoriteFilter {
    private String year;
    private String name;
    private List<FilterParam> filters;

    /**
     * True only for a non-null year that does not match RenvevanUrls.getVersion().
     */
    public boolean hasCustomName(){
        return year != null && !ViewUtils3.matchesVersion(year, RenvevanUrls.getVersion());
    }
}
