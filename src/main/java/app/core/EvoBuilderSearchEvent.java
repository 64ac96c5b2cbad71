package app.core;

import com.renvevan.mvp.evolution_builder.search.EvoBuilderSearchDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the evolution builder's player search popup: whether it starts with the recently
 * viewed players, whether its search filter is on, whether it offers only the current years, and
 * who hears the player picked.
 */
@Getter
@AllArgsConstructor
public class EvoBuilderSearchEvent {
    private boolean showRecentlyViewed;
    private boolean searchFilterEnabled;
    private boolean currentYearsOnly;
    private EvoBuilderSearchDialog.PlayerSelectionListener listener;
}
