package x;

public class ScannerMissedListItem {
}
