package x;

import com.renvevan.mvp.community_squads.squad_details.CommunitySquadDetailsFragment;

public class SquadDetailsPresenter {


    public void onFormationSelected(String p0) {
    }

    public void attachView(CommunitySquadDetailsFragment p0) {
    }

    public void destroy() {
    }

    public void refresh() {
    }

    public void updateOldSquad() {
    }

    public void saveSquad(String p0, String p1) {
    }

    public void onBackPressed() {
    }
}
