package com.renvevan.utils;

import com.renvevan.common.ui.EvolutionRequirementView;
import com.renvevan.model.EvolutionCard;
import com.renvevan.model.PlayerModel;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.EvolutionRequirement;
import app.core.EvolutionReward;
import app.core.EvolutionViewHelper;
import app.core.PlayerStatChanges;

/**
 * Evolution screen helpers: requirement and upgrade chips, and what each step of a path changes.
 */
public final class EvolutionUtils {

    private EvolutionUtils() {
    }

    /** One requirement view per way to obtain the evolution; a null list leaves the layout as it is. */
    public static void fillRequirements(FlowLayout layout, List<EvolutionRequirement> requirements) {
        if (layout == null || requirements == null) {
            return;
        }
        layout.removeAllViews();
        for (EvolutionRequirement requirement : requirements) {
            EvolutionRequirementView view = new EvolutionRequirementView(layout.getContext());
            layout.addView(view);
            view.setReward(requirement);
        }
    }

    /** The upgrades of an evolution as reward chips (playstyles one chip each). */
    public static void addUpgradeViews(FlowLayout layout, List<EvolutionReward> upgrades) {
        EvolutionViewHelper.populateRewards(layout, upgrades);
    }

    /**
     * Sets each player's comparison values to the other's stats, so both cards show what the
     * evolution changes relative to the other one.
     */
    public static void prepareComparison(PlayerModel base, PlayerModel evolved) {
        if (base == null || evolved == null) {
            return;
        }
        evolved.setCompareStats(base.getStats());
        base.setCompareStats(evolved.getStats());
    }

    /**
     * What a card of an evolution path changes against the card of the step before it; null for
     * the first card of the path.
     */
    public static PlayerStatChanges getEvolutionResult(EvolutionCard previous, EvolutionCard card) {
        if (previous == null || card == null) {
            return null;
        }
        return EvolutionViewHelper.buildStatChanges(previous, card);
    }
}
