package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionRating {

    private Integer value1;

    private String position;

    /**
     * The best rating of the compared players for this position; null when there is none.
     */
    private Integer best;

    public PositionRating(String position, Integer value1) {
        this.position = position;
        this.value1 = value1;
    }

    public String getPositionKey() {
        return position;
    }

    /**
     * The rating, 0 for a position without one.
     */
    public int getValue() {
        return value1 == null ? 0 : value1;
    }

    public void setValue(Integer value) {
        value1 = value;
    }

    /**
     * Positions without a rating, or rated below the best, are shown dimmed.
     */
    public boolean isActive() {
        return value1 != null && (best == null || value1 >= best);
    }
}
