package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A card of the evolution builder's path before it becomes a path item: the player, whether it
 * has pathways, and how often its evolution repeats.
 */
@Getter
@AllArgsConstructor
public class EvoBuilderPathCard {

    private PlayerInformationData player;
    private Boolean hasPathways;
    private String repeatInfo;
}
