package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The pinned (watched) squads, as last loaded.
 */
@AllArgsConstructor
@Getter
public class PinnedItemsEvent {

    private List<PinnedEntry> entries;
}
