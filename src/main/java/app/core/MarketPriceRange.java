package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketPriceRange {

    private int high;
    private int low;
    private int average;
}
