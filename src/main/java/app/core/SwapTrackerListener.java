package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

public class SwapTrackerListener {


    public void onCardClick(SearchPlayer p0) {
    }

    public void onLoginRequired() {
    }

    public void onCompletedToggle(String p0, boolean p1, int p2) {
    }
}
