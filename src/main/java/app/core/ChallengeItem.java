package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * One challenge row of an SBC set. completed comes from the stored completion flags; last marks
 * the final row; type is the screen type the row is shown on (85 shows the alert action instead
 * of the completed toggle).
 */
@Getter
public class ChallengeItem implements ListItem {

    /**
     * Receives the alert action of a row.
     */
    public interface AlertListener {
        void onAlertClick(ChallengeData challenge);
    }

    private final ChallengeData challenge;
    @Setter
    private boolean completed;
    @Setter
    private boolean last;
    private final int type;
    private final AlertListener alertListener;

    public ChallengeItem(ChallengeData challenge, boolean completed, boolean last, int type, SbcChallengesPresenter presenter) {
        this.challenge = challenge;
        this.completed = completed;
        this.last = last;
        this.type = type;
        // The presenter opens the alert options for the tapped challenge.
        this.alertListener = presenter != null ? presenter::showOptionsDialog : null;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_challenge;
    }
}
