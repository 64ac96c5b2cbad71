package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Asks DialogEventHandler to open the price filter. Without ranges the dialog offers only its
 * preset labels.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class CommonFilterPriceEvent {
    private List<PriceRange> priceRanges;
}
