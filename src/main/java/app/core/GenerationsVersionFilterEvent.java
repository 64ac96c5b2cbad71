package app.core;

import com.renvevan.mvp.generations.dialogs.GenerationsAllVersionFilterDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the version filter of a player's generations, with the version now picked.
 */
@Getter
@AllArgsConstructor
public class GenerationsVersionFilterEvent {
    private int selected;
    private GenerationsAllVersionFilterDialog.VersionListener listener;
}
