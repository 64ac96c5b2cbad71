package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A news tile of the home tab, opening its article.
 */
@Getter
public class HomeRowNewsTopItem implements Countable {

    private Article news;

    @Override
    public int getCount() {
        return R.layout.item_home_news_top;
    }

    public HomeRowNewsTopItem(Article news) {
        this.news = news;
    }
}
