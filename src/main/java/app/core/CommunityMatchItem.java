package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A row of the community matches dialog; the first match gets the top row layout.
 */
@Getter
public class CommunityMatchItem implements ListItem {

    private final CommunityMatch match;
    private final boolean first;

    public CommunityMatchItem(CommunityMatch match, boolean first) {
        this.match = match;
        this.first = first;
    }

    @Override
    public int getCount() {
        return first ? R.layout.item_community_match_top : R.layout.item_community_match;
    }
}
