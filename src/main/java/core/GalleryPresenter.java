package core;

import com.renvevan.mvp.activity.GlobalActivity;

import app.core.ItemClickListener;
import app.core.StoryHeader;

/**
 * Taps on the home's feed galleries: a gallery opens the feed at its day.
 */
public class GalleryPresenter implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof StoryHeader && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openFeed(((StoryHeader) item).getDate());
        }
    }
}
