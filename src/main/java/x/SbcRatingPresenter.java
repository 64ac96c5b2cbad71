package x;

import com.renvevan.mvp.sbc_rating.SbcRatingFragment;
import java.util.List;
import lombok.Getter;
import lombok.Setter;
import core.SbcRatingSelection;
import com.renvevan.mvp.sbc_rating.SbcRatingTabsFragment;

@Getter
@Setter
public class SbcRatingPresenter {

    private int rating;

    public boolean cancelPendingUpdate() {
        return false;
    }

    public void attach(SbcRatingFragment p0) {
    }

    public void attach(SbcRatingTabsFragment p0) {
    }

    public void load() {
    }

    public void detach() {
    }

    public void onSelectionStarted() {
    }

    public void calculate(int p0, List<SbcRatingSelection> p1) {
    }
}
