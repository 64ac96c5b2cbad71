package app.core;

import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionSortingDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the evolution builder's sorting dialog with the filters applied now.
 */
@Getter
@AllArgsConstructor
public class FilterEvolutionSortingEvent {
    private List<FilterParam> selected;
    private FilterEvolutionSortingDialog.SortingFilterListener listener;
}
