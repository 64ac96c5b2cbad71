/*
 * Carries the build-up style id, the defensive approach id and the line height for the setup
 * dialog, with the listener that receives the applied values. The values are primitives, so they
 * are never null.
 */
package app.core;

import com.renvevan.mvp.tactic_builder.dialogs.TacticSetupDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class TacticSetupEvent {

    private final int buildUpStyleId;
    private final int defensiveApproachId;
    private final int lineHeightValue;
    private final TacticSetupDialog.ApplyListener applyListener;

    public TacticSetupEvent(int buildUpStyleId, int defensiveApproachId, int lineHeightValue, TacticSetupDialog.ApplyListener applyListener) {
        this.buildUpStyleId = buildUpStyleId;
        this.defensiveApproachId = defensiveApproachId;
        this.lineHeightValue = lineHeightValue;
        this.applyListener = applyListener;
    }

    /**
     * getTactic returns the build-up style id, getFormation the defensive approach id, and getYear
     * the line height value.
     */
    public int getTactic() {
        return buildUpStyleId;
    }

    public int getFormation() {
        return defensiveApproachId;
    }

    public int getYear() {
        return lineHeightValue;
    }

    public TacticSetupDialog.ApplyListener getListener() {
        return applyListener;
    }
}
