package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A user found by the leaderboard search, with their three ranks; selected marks the signed-in
 * user's own row.
 */
@Getter
@Setter
public class UserRankingsItem implements Countable {

    private UserRanks userRanks;
    private boolean selected;

    public UserRankingsItem(UserRanks userRanks, boolean selected) {
        this.userRanks = userRanks;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return R.layout.item_user_rankings_search_result;
    }
}
