package core;

import app.core.PlayerCard3;

public class SwapDealsListener {


    public void onCardClicked(PlayerCard3 p0) {
    }

    public void onEditOpened(int p0) {
    }

    public void onMarkCompleted(PlayerCard3 p0) {
    }

    public void onMarkInProgress(PlayerCard3 p0) {
    }

    public void onMarkNotStarted(PlayerCard3 p0) {
    }
}
