package app.core;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import lombok.Getter;
import lombok.Setter;

/**
 * One card of an evolution path: the player after this step (and before it), how the card is
 * highlighted, its repeat limit and pathways, and who handles its clicks.
 */
@Getter
@Setter
public class PlayerMainEvolutionItem implements Countable {

    private PlayerInformationData previousPlayer;
    private PlayerInformationData player;
    private boolean last;
    private boolean glowed;
    private boolean priceEnabled;
    private boolean lastGlowed;
    private boolean firstEvolution;
    private RepeatLimit repeatLimit;
    private Boolean showPathways;
    private String pathways;
    @Getter(lombok.AccessLevel.NONE)
    private Object source;
    private boolean hasNext;
    private boolean nextStepAdded;

    public PlayerMainEvolutionItem(PlayerInformationData previousPlayer, PlayerInformationData player, boolean last, boolean glowed,
                                   boolean priceEnabled, boolean lastGlowed, boolean firstEvolution, RepeatLimit repeatLimit,
                                   Boolean showPathways, String pathways, Object source) {
        this.previousPlayer = previousPlayer;
        this.player = player;
        this.last = last;
        this.glowed = glowed;
        this.priceEnabled = priceEnabled;
        this.lastGlowed = lastGlowed;
        this.firstEvolution = firstEvolution;
        this.repeatLimit = repeatLimit;
        this.showPathways = showPathways;
        this.pathways = pathways;
        this.source = source;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_main_evolutions_horizontal;
    }

    /**
     * The card before this step, whose stats this step's changes are measured from.
     */
    public PlayerInformationData getUpgradeStats() {
        return previousPlayer;
    }

    /**
     * Who handles the card's player actions, when the owner of the path does.
     */
    public PlayerActionDialog.PlayerActionListener getSource() {
        return source instanceof PlayerActionDialog.PlayerActionListener ? (PlayerActionDialog.PlayerActionListener) source : null;
    }
}
