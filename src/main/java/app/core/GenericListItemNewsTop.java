package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A featured news item, shown large above the latest news.
 */
@Getter
@AllArgsConstructor
public class GenericListItemNewsTop implements Countable {

    private NewsItem newsItem;

    @Override
    public int getCount() {
        return R.layout.item_news_top;
    }
}
