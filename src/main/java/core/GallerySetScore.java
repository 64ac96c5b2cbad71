package core;

import java.util.List;

import app.core.GallerySetItem;
import app.core.GallerySetProgress;
import app.core.GallerySetTagInfo;

/**
 * The builder's score for the picked players: base, bonus and total points, the grade reached and
 * the next one with the progress toward it, and each tag's standing.
 */
public class GallerySetScore {

    private final GallerySetProgress progress;
    private final List<GallerySetItem> picks;

    public GallerySetScore(GallerySetProgress progress, List<GallerySetItem> picks) {
        this.progress = progress;
        this.picks = picks;
    }

    public GallerySetProgress getResult() {
        return progress;
    }

    public List<GallerySetItem> getPicks() {
        return picks;
    }

    public int getTotal() {
        return progress.getLevel();
    }

    public int getBaseScore() {
        return progress.getSquadRaw();
    }

    public int getBonusScore() {
        return progress.getSold();
    }

    public Grade getGrade() {
        return progress.getPrimaryGoal() == null ? null : new Grade(progress.getPrimaryGoal());
    }

    public Grade getNextGrade() {
        return progress.getSecondaryGoal() == null ? null : new Grade(progress.getSecondaryGoal());
    }

    /** The progress toward the next grade, in percent. */
    public float getProgress() {
        return progress.getPrimaryGoalProgress();
    }

    public List<GallerySetTagInfo> getTags() {
        return progress.getItems();
    }
}
