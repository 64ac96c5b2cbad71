/*
 * Holds a position, a title and the selection listener of a sets-challenges dialog. All three are
 * set in the constructor and read back through getters, with no null checks.
 */
package app.core;

import com.renvevan.mvp.sbc_community.dialogs.set_challenges.SetsChallengesDialog;

public class SetChallengeFilterItem {
    private int position;
    private String title;
    private SetsChallengesDialog.SelectionListener selector;

    public SetChallengeFilterItem(int position, String title, SetsChallengesDialog.SelectionListener selector) {
        this.position = position;
        this.title = title;
        this.selector = selector;
    }

    public SetsChallengesDialog.SelectionListener getSelector() {
        return selector;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
