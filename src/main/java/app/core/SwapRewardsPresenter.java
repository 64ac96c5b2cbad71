package app.core;

import com.renvevan.mvp.swap.swap_rewards.SwapRewardsFragment;

public class SwapRewardsPresenter {


    public void attach(SwapRewardsFragment p0) {
    }

    public void detach() {
    }
}
