package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * The empty slot at the end of the compare list that opens the player search. itemType is the
 * compare screen's type, which the search gets as its selection type; defaultYear is the year the
 * search starts in, and evolutionDefault whether it starts on evolved players.
 */
@Getter
public class CompareEmptyItem implements Countable {

    private final String defaultYear;
    private final int itemType;
    private final boolean evolutionDefault;
    @Setter
    private int width;
    @Setter
    private int cardHeight;
    @Setter
    private boolean verticalLayout;
    @Setter
    private boolean ratingsEnabled = true;
    @Setter
    private ItemClickListener itemListener;

    private String title;
    private String hint;

    /**
     * An empty slot with its own title and hint, for a screen that passes them.
     */
    public CompareEmptyItem(ItemClickListener itemListener, int itemType, String title, String hint) {
        this(null, itemType, false, 0);
        this.itemListener = itemListener;
        this.title = title;
        this.hint = hint;
    }

    public CompareEmptyItem(String defaultYear, int itemType, boolean evolutionDefault, int width) {
        this.defaultYear = defaultYear;
        this.itemType = itemType;
        this.evolutionDefault = evolutionDefault;
        this.width = width;
    }

    @Override
    public int getCount() {
        return verticalLayout ? R.layout.item_compare_empty_vertical : R.layout.item_compare_empty_horizontal;
    }

    public int getSelectionType() {
        return itemType;
    }

    /**
     * The slot keeps the layout's own background.
     */
    public int getBackgroundRes() {
        return 0;
    }

    /**
     * Side-by-side cards leave room for a wider slot than the stacked layout.
     */
    public boolean isLarge() {
        return !verticalLayout;
    }
}
