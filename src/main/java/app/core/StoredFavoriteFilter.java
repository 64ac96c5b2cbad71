/*
 * A saved favourite filter: its name, the category it belongs to and the typed holders that make
 * up its values.
 */
package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StoredFavoriteFilter {

    private List<TypedItemHolder> holders;
    private String category;
    private String name;

    /**
     * The no-argument form leaves every field null.
     */
    public StoredFavoriteFilter() {
    }

    public StoredFavoriteFilter(String name, String category, List<TypedItemHolder> holders) {
        this.name = name;
        this.category = category;
        this.holders = holders;
    }
}
