package app.core;

import com.renvevan.R;

import java.util.function.Consumer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A gallery set row: the set, what a tap on the row does and what a tap on its rewards does.
 * In the picker and the builder the row stands for one player found for a set (its search entry).
 */
@Getter
@AllArgsConstructor
public class GallerySetItem implements Countable {

    private final GallerySet gallerySet;
    private final Consumer<GallerySet> clickListener;
    private final Consumer<GallerySet> rewardsListener;
    private PlayerCard card;
    private SearchEntry entry;

    public GallerySetItem(GallerySet gallerySet, Consumer<GallerySet> clickListener, Consumer<GallerySet> rewardsListener) {
        this(gallerySet, clickListener, rewardsListener, null, null);
    }

    /** A player found for a set. */
    public GallerySetItem(SearchEntry entry) {
        this(null, null, null, entry.getCard(), entry);
    }

    /** The player's card by its id. */
    public GalleryKit getKit() {
        return new GalleryKit(card.getPlayerCardId(), card);
    }

    /** How the player's card is marked: owned or first owned by the user, or neither. */
    public CardOwnership getOwnership() {
        if (entry == null || entry.getOwnership() == Ownership.NONE) {
            return CardOwnership.NONE;
        }
        return entry.getOwnership() == Ownership.FIRST_OWNER ? CardOwnership.FIRST_OWNER : CardOwnership.OWNER;
    }

    @Override
    public int getCount() {
        return R.layout.item_gallery_set;
    }
}
