package app.core;

import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.mvp.builder.manager.BuilderManagerSelectionDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the manager picker of the year's database, with the current manager marked (may be
 * null); openLeague opens the picker at that manager's league.
 */
@Getter
@AllArgsConstructor
public class BuilderManagerSelectionEvent {
    private String year;
    private Manager selected;
    private boolean openLeague;
    private BuilderManagerSelectionDialog.ManagerSelectionListener listener;
}
