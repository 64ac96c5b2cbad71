package x;

import com.renvevan.mvp.premium.PremiumFragment;

public class PremiumPresenter {


    public void handleBackPress() {
    }

    public void attach(PremiumFragment p0) {
    }

    public void load() {
    }

    public void detach() {
    }
}
