package core;

import app.core.EvolutionCardData;

/**
 * The summary page of an evolution as its presenter sees it.
 */
public interface EvolutionView {

    String getEvolutionId();

    String getEvolutionYear();

    void onEvolutionLoaded(EvolutionCardData evolutionData);

    void onPathLoaded(PathResult data);

    /**
     * The evolution could not be found.
     */
    void onEmpty();

    /**
     * The names of the evolution's levels, for sharing.
     */
    String getCardNames();
}
