package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The card versions to offer in the version filter list.
 */
@AllArgsConstructor
@Getter
public class FilterVersionsEvent {
    private List<PlayerItem> items;
}
