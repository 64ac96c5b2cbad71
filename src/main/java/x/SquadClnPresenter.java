package x;

import com.renvevan.mvp.community_squads.dialogs.cln.SquadClnDialog;

public class SquadClnPresenter {


    public void onDestroy() {
    }

    public boolean cancel() {
        return false;
    }

    public void bindView(SquadClnDialog p0) {
    }

    public void save(int p0, int p1, int p2) {
    }
}
