package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A story row of the feed. The row's layout follows the story's type; a story of a type the feed
 * does not know shows as an empty row.
 */
@Getter
public class FeedItem implements Countable {

    private final FeedStory story;
    private final FeedPresenter presenter;

    public FeedItem(FeedStory story, FeedPresenter presenter) {
        this.story = story;
        this.presenter = presenter;
    }

    public FeedStory getContent() {
        return story;
    }

    public FeedStory getData() {
        return story;
    }

    public FeedStory getEntry() {
        return story;
    }

    @Override
    public int getCount() {
        String type = story != null ? story.getType() : null;
        if (type == null) {
            return R.layout.item_feed_empty;
        }
        switch (type) {
            case "EVOLUTION":
                return R.layout.item_feed_evolution;
            case "SBC":
                return R.layout.item_feed_sbc;
            case "OBJECTIVESEASON":
                return R.layout.item_feed_objective_season;
            case "OBJECTIVEGROUP":
                return R.layout.item_feed_objective_group;
            case "SQUAD":
                return R.layout.item_feed_promo_squad;
            case "TRACKER":
                return R.layout.item_feed_player_tracker;
            default:
                return R.layout.item_feed_empty;
        }
    }
}
