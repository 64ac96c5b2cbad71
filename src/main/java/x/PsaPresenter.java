package x;

import com.renvevan.mvp.home.tabs.psa.HomePsaTabFragment;

public class PsaPresenter {


    public void attachView(HomePsaTabFragment p0) {
    }

    public void loadData() {
    }

    public void detachView() {
    }
}
