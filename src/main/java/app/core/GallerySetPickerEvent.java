package app.core;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the gallery set card picker with the set's requirements and the cards already counted.
 */
@Getter
@AllArgsConstructor
public class GallerySetPickerEvent {
    private int totalRequired;
    private int currentMinUnits;
    private Set<Integer> countedIds;
    private int remaining;
    private List<GallerySetTag> tags;
    private PricePlatform pricePlatform;
    private CardExtras priceProvider;
    private Consumer<List<GallerySetItem>> onAddConsumer;
}
