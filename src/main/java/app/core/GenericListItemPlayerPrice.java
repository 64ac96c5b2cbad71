/*
 * A list item wrapping a single SearchPlayer. Lombok's @Data supplies its accessors and equality,
 * and getCount returns the price-player layout resource.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Data
public class GenericListItemPlayerPrice implements Countable {
    private final SearchPlayer searchPlayer;

    @Override
    public int getCount() {
        return R.layout.item_price_player;
    }
}
