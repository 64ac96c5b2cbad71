package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A row of two news tiles of the home tab.
 */
@Getter
public class HomeRowNewsItem implements Countable {

    private Article topArticle;

    private Article bottomArticle;

    @Override
    public int getCount() {
        return R.layout.item_home_news;
    }

    public HomeRowNewsItem(Article topArticle, Article bottomArticle) {
        this.topArticle = topArticle;
        this.bottomArticle = bottomArticle;
    }
}
