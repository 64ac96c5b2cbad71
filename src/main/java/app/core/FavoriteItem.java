package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A saved (favourite) filter set as a row of the favourites lists.
 */
@Getter
@AllArgsConstructor
public class FavoriteItem implements Countable {

    private final FavoriteFilter filter;

    public FavoriteFilter getData() {
        return filter;
    }

    @Override
    public int getCount() {
        return R.layout.item_favorite_filter;
    }
}
