package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Marks where a day's stories begin in the feed; it shows as an empty row.
 */
@Getter
@AllArgsConstructor
public class FeedDateHeader implements Countable {

    private String date;

    @Override
    public int getCount() {
        return R.layout.item_feed_empty;
    }
}
