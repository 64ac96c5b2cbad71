/*
 * Lombok list item wrapping a SearchPlayer with ad and price display flags and an optional
 * requested position; getCount returns its layout resource id rather than a count.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemBuilderSearchPlayer implements Countable {

    private SearchPlayer searchPlayer;
    private boolean showAd;
    private boolean isDarkTheme = false;
    private boolean showPrice;
    private String requestedPosition;

    public GenericListItemBuilderSearchPlayer(SearchPlayer searchPlayer, boolean showAd, boolean showPrice) {
        this.searchPlayer = searchPlayer;
        this.showAd = showAd;
        this.showPrice = showPrice;
    }

    /**
     * Only this constructor sets requestedPosition; the three-argument one leaves it null.
     */
    public GenericListItemBuilderSearchPlayer(SearchPlayer searchPlayer, boolean showAd, boolean showPrice, String requestedPosition) {
        this.searchPlayer = searchPlayer;
        this.showAd = showAd;
        this.showPrice = showPrice;
        this.requestedPosition = requestedPosition;
    }

    @Override
    public int getCount() {
        return R.layout.item_builder_search_player;
    }
}
