package app.core;

import java.util.function.Consumer;

import lombok.Getter;
import lombok.Setter;

/**
 * An SBC set of the token store's earn list: the set, whether the user can take part (logged in),
 * the card options its rewards are drawn with and what a tap on a reward does.
 */
@Getter
@Setter
public class SbcSetItem implements ListItem {

    private ChallengeSection.SbcSet set;
    private boolean enabled;
    private CardExtras cardSource;
    private Consumer<Reward> cardCallback;

    public SbcSetItem(ChallengeSection.SbcSet set, TokenState tokenState, CardExtras cardSource, Consumer<Reward> cardCallback) {
        this.set = set;
        this.enabled = tokenState != null && tokenState.isLoggedIn();
        this.cardSource = cardSource;
        this.cardCallback = cardCallback;
    }

    public ChallengeSection.SbcSet getSbcSet() {
        return set;
    }

    @Override
    public int getCount() {
        return com.renvevan.R.layout.item_token_store_sbc_set;
    }
}
