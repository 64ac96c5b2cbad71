package core;

import app.core.PlayerCardData2;

public class SwapRewardsListener {


    public void onCardClick(PlayerCardData2 p0) {
    }
}
