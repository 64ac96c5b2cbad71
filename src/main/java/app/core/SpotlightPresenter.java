package app.core;

import com.renvevan.mvp.club_import.dialogs.ClubImportSpotlightDialog;

public class SpotlightPresenter {


    public void attach(ClubImportSpotlightDialog p0) {
    }

    public void loadPlayerStats(String p0, String p1) {
    }

    public void release() {
    }

    public void loadItem(String p0, String p1) {
    }
}
