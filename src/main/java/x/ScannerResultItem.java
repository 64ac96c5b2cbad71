package x;

public class ScannerResultItem {
}
