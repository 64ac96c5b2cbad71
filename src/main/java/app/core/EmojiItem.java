package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One emoji of the emoji grid. Its price entry (the emoji's code and name) lets
 * PriceDiffCallback tell rows apart when the grid's list changes.
 */
@Getter
public class EmojiItem extends PriceItem implements Countable {

    private final PlayerSearchItem emoji;
    private final Image image;

    public EmojiItem(PlayerSearchItem emoji) {
        this.emoji = emoji;
        this.image = new Image(emoji.getImageUrl());
        setPrice(new Entry(emoji.getCode(), emoji.getName()));
    }

    /** The code written between colons into a comment, e.g. "smile" for ":smile:". */
    public String getCode() {
        return emoji.getCode();
    }

    @Override
    public int getCount() {
        return R.layout.item_emoji;
    }

    /** The emoji's bundled image. */
    @Getter
    @AllArgsConstructor
    public static class Image {
        private final String url;
    }
}
