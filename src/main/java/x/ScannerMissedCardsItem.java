package x;

public class ScannerMissedCardsItem {
}
