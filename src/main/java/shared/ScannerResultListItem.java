package shared;

import x.ScannerResultItem;

/**
 * One scanned card as a row of the scan results list.
 */
public class ScannerResultListItem extends ScannerResultItem {

    public ScannerResultListItem(ScannedCard info) {
        super(info);
    }
}
