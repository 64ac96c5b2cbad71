package app.core;

import com.renvevan.mvp.evolution_builder.pathways.EvoBuilderPathwaysDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the pathways popup of an evolution for the builder's player: the game year, the
 * player, the evolution and its cost (coins and points), and who hears the path picked.
 */
@Getter
@AllArgsConstructor
public class EvoBuilderPathwaysEvent {
    private String year;
    private String playerId;
    private String evolutionId;
    private String coins;
    private String points;
    private EvoBuilderPathwaysDialog.PathSelectListener listener;
}
