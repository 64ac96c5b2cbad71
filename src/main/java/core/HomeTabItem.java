package core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.Countable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A player card of a home tab; showAdditionalInfo adds the line under the card.
 */
@Getter
@AllArgsConstructor
public class HomeTabItem implements Countable {

    private final SearchPlayer player;
    private final boolean showAdditionalInfo;

    @Override
    public int getCount() {
        return R.layout.item_home_tab_player;
    }
}
