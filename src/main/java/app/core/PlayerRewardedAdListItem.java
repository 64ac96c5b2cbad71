package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The rewarded ad banner of the player screen: the presenter that shows the ad and whether one is
 * ready.
 */
@Getter
@Setter
@AllArgsConstructor
public class PlayerRewardedAdListItem implements Countable {

    private PlayerPresenter presenter;
    private boolean adAvailable;

    @Override
    public int getCount() {
        return R.layout.item_player_rewarded_ad_banner;
    }
}
