package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A market index (e.g. the gold or icon index) that a market price alert watches.
 */
@Getter
@Setter
public class MarketIndex {

    private String id;
    private String name;
    private String title;

    public MarketIndex(String name, String title) {
        this.name = name;
        this.title = title;
    }

    /** The card image of an index follows its name: an icon index shows the icon card. */
    public String getImage() {
        return name;
    }

    public String getImageId() {
        return name;
    }

    public String getIconKey() {
        return id != null ? id : name;
    }
}
