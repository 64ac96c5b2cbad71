package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The nation filter entries loaded for a player.
 */
@AllArgsConstructor
@Getter
public class PlayerDataLoadedEvent {

    private List<CountryFilterModel> items;
}
