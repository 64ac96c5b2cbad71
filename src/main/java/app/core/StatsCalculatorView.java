package app.core;

import androidx.fragment.app.FragmentManager;

public interface StatsCalculatorView {

    void setPlayer(PlayerInformationData player);
    FragmentManager getChildFragmentManager();
    void setCardVersion(String cardVersion);
    String getCurrentPlayer();
    void setPickedValue(String pickedValue);
    void notifyPlayerChanged();
    void showLoading();
    void hideLoading();
    void showSearchPanel();
    void clearResults();
    void refreshStats();
}
