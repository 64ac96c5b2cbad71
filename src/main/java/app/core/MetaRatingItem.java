/*
 * List item pairing a meta rating stat with a year; getCount returns a layout resource id rather
 * than a count, and Lombok generates the constructor, getters and field-wise equality.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class MetaRatingItem implements Countable {
    private PathStat metaRating;
    private String year;

    @Override
    public int getCount() {
        return R.layout.item_compare_meta_rating;
    }

    @Override
    public String toString() {
        return "GenericListItemCompareMetaRating(metaRating=" + getMetaRating() + ", year=" + getYear() + ")";
    }
}
