/*
 * A tracked player row: the player, an achievement token, its claimed and highlighted flags, and
 * the presenter that claims tokens; getCount returns the row layout.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrackerPlayerItem implements Countable {

    private AchievementToken token;
    private TrackerPlayersPresenter claimService;
    private boolean claimed;
    private TrackerPlayer playerDto;
    private boolean highlighted;

    public TrackerPlayerItem(TrackerPlayer playerDto) {
        this.playerDto = playerDto;
    }

    @Override
    public int getCount() {
        return R.layout.item_tracker_player;
    }
}
