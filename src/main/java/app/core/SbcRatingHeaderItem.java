package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class SbcRatingHeaderItem implements Countable{
    /**
     * Neither field has a setter here. Lombok equality compares rating and selected.
     */
    private int rating;
    private boolean selected;

    @Override
    public int getCount() {
        return R.layout.item_sbc_rating_header;
    }

    @Override
    public String toString() {
        return "GenericListItemSbcRatingHeader(rating=" + rating + ", isSelected=" + selected + ")";
    }
}
