package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceQuote {

    /**
     * The player the quote is for.
     */
    private String id;
    private String priceRange;
    private String lcPrice;
    private String updatedOn;
}
