package core;

import com.renvevan.FbApplication;

import app.core.GenericListItemNews;
import app.core.ItemClickListener;

/**
 * Taps on the home's news row: a news tile opens that news.
 */
public class NewsPresenter implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof GenericListItemNews && ((GenericListItemNews) item).getNewsItem() != null) {
            FbApplication.getInstance().getDataStore().openNews(((GenericListItemNews) item).getNewsItem().getId(), null);
        }
    }
}
