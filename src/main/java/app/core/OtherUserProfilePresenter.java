package app.core;

import com.renvevan.mvp.other_user_profile.OtherUserProfileFragment;

public class OtherUserProfilePresenter {


    public void attachView(OtherUserProfileFragment p0) {
    }

    public void loadProfile(String p0) {
    }

    public void detachView() {
    }
}
