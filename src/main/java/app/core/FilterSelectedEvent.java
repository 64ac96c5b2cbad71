package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The row picked in an icon list dialog (a set, pack, coins or reward filter).
 */
@Getter
@AllArgsConstructor
public class FilterSelectedEvent {
    private Countable item;
}
