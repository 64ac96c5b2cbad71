package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionRatingItem {

    private PositionRating rating;

    public PositionRatingItem(PositionRating rating) {
        this.rating = rating;
    }
}
