/*
 * Holds one rating range, read and set through Lombok-made accessors.
 */
package x;

import lombok.Getter;
import lombok.Setter;
import app.core.RatingRange;

@Getter
@Setter
public class RatingItemModel {

    private RatingRange ratingRange;
}
