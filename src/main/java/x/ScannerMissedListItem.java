package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScannerMissedListItem {

    private PlayerCardWrapper cardWrapper;

    private boolean dividerVisible;

    public ScannerMissedListItem(PlayerCardWrapper cardWrapper) {
        this.cardWrapper = cardWrapper;
    }
}
