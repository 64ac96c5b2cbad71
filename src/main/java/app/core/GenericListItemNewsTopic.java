package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A news topic row, in the topic's colour.
 */
@Getter
@AllArgsConstructor
public class GenericListItemNewsTopic implements Countable {

    private NewsTopic topic;

    @Override
    public int getCount() {
        return R.layout.item_news_topic;
    }
}
