package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The items of a loaded market page; empty when the request failed.
 */
@AllArgsConstructor
@Getter
public class MarketItemsEvent {

    private List<?> items;
}
