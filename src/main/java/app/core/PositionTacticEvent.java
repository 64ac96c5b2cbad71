/*
 * Holds the values for a position tactic dialog in final fields that the constructor sets once: a
 * formation name and type, a PositionTactic, a player and an OnApplyListener. Each getter returns
 * one constructor argument unchanged: getPosition returns the name, getTactic the type,
 * getFormation the PositionTactic, isEditable the player and getListener the listener.
 */
package app.core;

import com.renvevan.model.not_obfuscated.PositionTactic;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.tactic_builder.dialogs.PositionTacticDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class PositionTacticEvent {

    private final String formationName;
    private final int formationType;
    private final PositionTactic tactic;
    private final SearchPlayer player;
    private final PositionTacticDialog.OnApplyListener applyListener;

    public PositionTacticEvent(String formationName, int formationType, PositionTactic tactic, SearchPlayer player, PositionTacticDialog.OnApplyListener applyListener) {
        this.formationName = formationName;
        this.formationType = formationType;
        this.tactic = tactic;
        this.player = player;
        this.applyListener = applyListener;
    }

    public String getPosition() {
        return formationName;
    }

    public int getTactic() {
        return formationType;
    }

    public PositionTactic getFormation() {
        return tactic;
    }

    public SearchPlayer isEditable() {
        return player;
    }

    public PositionTacticDialog.OnApplyListener getListener() {
        return applyListener;
    }
}
