package x;

import com.renvevan.mvp.notifications.squads.NotificationSquadsFragment;

public class SquadsPresenter {


    public void attachView(NotificationSquadsFragment p0) {
    }

    public void loadSquads() {
    }

    public void detach() {
    }
}
