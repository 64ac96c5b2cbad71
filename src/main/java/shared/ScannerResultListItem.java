package shared;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScannerResultListItem {

    private ScannedCard info;

    private boolean dividerVisible;

    public ScannerResultListItem(ScannedCard info) {
        this.info = info;
    }
}
