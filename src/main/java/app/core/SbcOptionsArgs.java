/*
 * Bundles a PlayerCardRecord with the options listener so both travel as one object; the
 * constructor sets both, and the class offers only getters.
 */
package app.core;

import com.renvevan.mvp.sbc_community.dialogs.options.SbcCommunityOptionsDialog;

public class SbcOptionsArgs {
    private SbcCommunityOptionsDialog.OptionsListener optionsListener;
    private PlayerCardRecord challenge;

    public SbcOptionsArgs(PlayerCardRecord challenge, SbcCommunityOptionsDialog.OptionsListener optionsListener) {
        this.challenge = challenge;
        this.optionsListener = optionsListener;
    }

    public SbcCommunityOptionsDialog.OptionsListener getOptionsListener() {
        return optionsListener;
    }

    public PlayerCardRecord getChallenge() {
        return challenge;
    }
}
