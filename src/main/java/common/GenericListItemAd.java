package common;

import app.core.GenericListItemNews;
import app.core.NewsItem;

/**
 * A news row shown with an ad beside it.
 */
public class GenericListItemAd extends GenericListItemNews {

    public GenericListItemAd(NewsItem newsItem) {
        super(newsItem, true, false, false);
    }
}
