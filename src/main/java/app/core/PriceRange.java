package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceRange {

    private String label;
    private String minPrice;
    private String maxPrice;
    private String priceUpdate;
    private String player;
    private String oldMin;
    private String oldMax;
    private String newMin;
    private String newMax;
}
