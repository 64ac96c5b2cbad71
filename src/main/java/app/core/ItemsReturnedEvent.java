package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The card items the SBC items request returned.
 */
@Getter
@AllArgsConstructor
public class ItemsReturnedEvent {
    private List<CardItem> data;
}
