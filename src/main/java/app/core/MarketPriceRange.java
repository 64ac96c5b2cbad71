package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * The range of a card's sale prices over the chart: highest, lowest and average.
 */
@Getter
@Setter
public class MarketPriceRange {

    private float high;
    private float low;
    private float average;
}
