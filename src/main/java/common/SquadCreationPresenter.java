package common;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.draft.DraftFragment;

@Getter
@Setter
public class SquadCreationPresenter {

    private int infoToggle;

    public void start(DraftFragment p0, String p1) {
    }

    public void destroy() {
    }

    public void save() {
    }

    public void refresh() {
    }
}
