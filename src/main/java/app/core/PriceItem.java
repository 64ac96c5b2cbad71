package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A grid row compared by PriceDiffCallback: rows are the same item when their entries share a key,
 * and unchanged when the entries' contents are equal.
 */
@Getter
@Setter
public class PriceItem {

    private Entry price;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Entry {
        private String key;
        private String content;
    }
}
