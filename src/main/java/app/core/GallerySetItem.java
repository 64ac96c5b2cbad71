package app.core;

import com.renvevan.R;

import java.util.function.Consumer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A gallery set row: the set, what a tap on the row does and what a tap on its rewards does.
 * In the picker the row stands for one card of a set.
 */
@Getter
@AllArgsConstructor
public class GallerySetItem implements Countable {

    private final GallerySet gallerySet;
    private final Consumer<GallerySet> clickListener;
    private final Consumer<GallerySet> rewardsListener;
    private PlayerCard card;

    public GallerySetItem(GallerySet gallerySet, Consumer<GallerySet> clickListener, Consumer<GallerySet> rewardsListener) {
        this(gallerySet, clickListener, rewardsListener, null);
    }

    @Override
    public int getCount() {
        return R.layout.item_gallery_set;
    }
}
