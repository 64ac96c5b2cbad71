package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScannerResultItem {

    private Player player;

    public boolean hasDivider() {
        return false;
    }
}
