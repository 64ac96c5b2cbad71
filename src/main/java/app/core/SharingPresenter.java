package app.core;

import com.renvevan.mvp.squad_from_file.SharingActivity;

public class SharingPresenter {


    public void attachActivity(SharingActivity p0) {
    }

    public void onLinkNotHandled() {
    }

    public void onInvalidLink() {
    }

    public void openPlayer(String p0, String p1) {
    }

    public void openSquad(String p0, boolean p1, String p2) {
    }
}
