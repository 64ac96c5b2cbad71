package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceQuote {

    private String priceRange;
    private String lcPrice;
    private String updatedOn;
}
