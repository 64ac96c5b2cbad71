package app.core;

import com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment;

public class TotwPresenter {


    public void attachView(SingleTotwTabsFragment p0) {
    }

    public void loadTotw(String p0) {
    }

    public void detachView() {
    }
}
