package app.core;

import com.renvevan.common.filter_drawers.formation.FormationDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the formation picker listing the formations of the year, with the selected one
 * marked.
 */
@Getter
@AllArgsConstructor
public class FormationEvent {
    private String year;
    private String selected;
    private FormationDialog.FormationListener listener;
}
