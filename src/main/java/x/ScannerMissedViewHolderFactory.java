package x;

public class ScannerMissedViewHolderFactory {
}
