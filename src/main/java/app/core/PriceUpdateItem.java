package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceUpdateItem {

    private PriceRange priceRange;
    private String priceUpdate;
}
