package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.StoryHeader;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A feed gallery tile of the home screen; viewed once every story of its day has been seen.
 */
@Getter
@AllArgsConstructor
public class HomeGalleryItem implements Countable {

    private final StoryHeader header;
    private final boolean viewed;

    @Override
    public int getCount() {
        return R.layout.item_home_feed_gallery;
    }
}
