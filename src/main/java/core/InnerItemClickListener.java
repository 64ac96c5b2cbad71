package core;

import app.core.ItemClickListener;
import app.core.SbcChallenge;
import com.renvevan.FbApplication;

/**
 * Taps on a milestone's objectives open the challenge they belong to, when there is one.
 */
public class InnerItemClickListener implements ItemClickListener<Object> {

    private final SbcChallenge challenge;

    public InnerItemClickListener(SbcChallenge challenge) {
        this.challenge = challenge;
    }

    @Override
    public void onItemClick(Object item) {
        if (challenge != null) {
            FbApplication.getInstance().getDataStore().openChallenge(challenge);
        }
    }
}
