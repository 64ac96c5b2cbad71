package app.core;

import com.renvevan.mvp.scanner.pack_details_search.ScannerMissedSuggestionFragment;
import java.util.List;
import java.util.ArrayList;

public class SuggestionPresenter {


    public void attachView(ScannerMissedSuggestionFragment p0) {
    }

    public void trackScreen(String p0) {
    }

    public void loadOtherVersions(String p0) {
    }

    public void loadSuggestions(String p0, int p1) {
    }

    public void loadPlayersByIds(List<String> p0, int p1, ArrayList<Object> p2) {
    }

    public void searchPlayers(String p0, int p1) {
    }

    public void detachView() {
    }
}
