package x;

import lombok.Getter;

@Getter
public class ScannerMissedViewHolderFactory {

    private boolean value0;
    private ScannerMissedSuggestionPresenter presenter;


    public ScannerMissedViewHolderFactory(boolean value0, ScannerMissedSuggestionPresenter presenter) {
        this.value0 = value0;
        this.presenter = presenter;
    }
}
