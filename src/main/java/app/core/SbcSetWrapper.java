package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the SBC list: one set with its completed-challenge count, favourite flag and up and
 * down votes (first and second count). type is the list page the row was built for (294 notifications, 66 sets).
 */
@Getter
@Setter
public class SbcSetWrapper implements Countable {

    /** Sets up a price alert for the set of a row. */
    public interface AlertHandler {
        void setupAlert(SbcSetResponse set);
    }

    private SbcSetResponse set;
    private int completedCount;
    private boolean favorite;
    private int firstCount;
    private int secondCount;
    private int type;
    private int status;
    private boolean viewed;
    private AlertHandler alertHandler;

    public SbcSetWrapper(SbcSetResponse set, int completedCount, boolean favorite, int firstCount, int secondCount, int type, SbcPresenter presenter) {
        this.set = set;
        this.completedCount = completedCount;
        this.favorite = favorite;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.type = type;
        this.alertHandler = presenter == null ? null : presenter::showOptions;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_set;
    }

    public SbcSetResponse getSbc() {
        return set;
    }

    public SbcSetResponse getItem() {
        return set;
    }

    public SbcSetResponse getPayload() {
        return set;
    }

    public void setCount(int completedCount) {
        this.completedCount = completedCount;
    }

    /** Up votes on the set. */
    public int getLikes() {
        return firstCount;
    }

    /** Down votes on the set. */
    public int getDislikes() {
        return secondCount;
    }

    public int getFirstCountValue() {
        return firstCount;
    }

    public int getSecondCountValue() {
        return secondCount;
    }

    /**
     * A set is still available while not all of its challenges are completed.
     */
    public boolean isAvailable() {
        return set == null || set.getChallengeCount() == null || completedCount < set.getChallengeCount();
    }
}
