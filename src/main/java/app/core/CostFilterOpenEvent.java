package app.core;

import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionCostDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the evolution builder's cost filter dialog with the filters applied now.
 */
@Getter
@AllArgsConstructor
public class CostFilterOpenEvent {
    private List<FilterParam> selected;
    private FilterEvolutionCostDialog.CostFilterListener listener;
}
