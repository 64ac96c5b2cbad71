package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The prices loaded for the chemistry players; empty when the load failed.
 */
@Getter
@AllArgsConstructor
public class ChemistryEvent {
    private List<PlayerPrice> prices;
}
