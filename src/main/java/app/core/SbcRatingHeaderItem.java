/*
 * Rating header row holding an int rating fixed at construction and a selected flag that starts
 * false and changes only through its setter; getCount returns the row's layout resource id.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode
public class SbcRatingHeaderItem implements Countable{
    /**
     * Lombok equality compares rating and selected; selected marks the rating shown.
     */
    private int rating;
    @Setter
    private boolean selected;

    public SbcRatingHeaderItem(int rating) {
        this.rating = rating;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_rating_header;
    }

    @Override
    public String toString() {
        return "GenericListItemSbcRatingHeader(rating=" + rating + ", isSelected=" + selected + ")";
    }
}
