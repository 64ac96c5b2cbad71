package x;

import com.renvevan.mvp.scanner.result_search.ScannerMissedSuggestionFragment;
import java.util.List;
import lombok.Getter;
import lombok.Setter;
import java.util.ArrayList;

@Getter
@Setter
public class ScannerMissedSuggestionPresenter {

    private String screenName;

    public void loadSuggestions(String p0, int p1) {
    }

    public void searchPlayers(String p0, int p1) {
    }

    public void attachView(ScannerMissedSuggestionFragment p0) {
    }

    public void loadSuggestedPlayers(List<String> p0, int p1, ArrayList<Object> p2) {
    }

    public void detachView() {
    }
}
