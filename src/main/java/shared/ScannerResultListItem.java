package shared;

public class ScannerResultListItem {
}
