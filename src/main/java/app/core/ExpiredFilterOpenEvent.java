package app.core;

import com.renvevan.mvp.evolution_builder.filters.FilterEvolutionExpiredDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the evolution builder's expired-evolutions filter dialog with the filters applied now.
 */
@Getter
@AllArgsConstructor
public class ExpiredFilterOpenEvent {
    private List<FilterParam> selected;
    private FilterEvolutionExpiredDialog.ExpiredFilterListener listener;
}
