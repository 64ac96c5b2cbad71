package app.core;

import com.renvevan.mvp.swap.swap_players.SwapPlayersFragment;

public class SwapPlayersPresenter {


    public void attach(SwapPlayersFragment p0) {
    }

    public void detach() {
    }
}
