package x;

import com.renvevan.mvp.premium_details.PremiumDetailsFragment;

public class PremiumDetailsPresenter {


    public void attachView(PremiumDetailsFragment p0) {
    }

    public void init() {
    }

    public void destroy() {
    }
}
