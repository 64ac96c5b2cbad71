package app.core;

import com.renvevan.common.filter_drawers.evolution.FilterEvolutionDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the evolutions filter dialog for a version (its key) with the current filters.
 */
@Getter
@AllArgsConstructor
public class EvolutionFilterOpenEvent {
    private String title;
    private List<FilterParam> selected;
    private FilterEvolutionDialog.ApplyListener listener;
}
