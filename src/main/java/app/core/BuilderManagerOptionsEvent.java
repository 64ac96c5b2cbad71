package app.core;

import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.mvp.builder.manager_options.BuilderManagerOptionsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the options of the manager on the builder's pitch.
 */
@Getter
@AllArgsConstructor
public class BuilderManagerOptionsEvent {
    private Manager manager;
    private String year;
    private BuilderManagerOptionsDialog.ManagerOptionsListener listener;
}
